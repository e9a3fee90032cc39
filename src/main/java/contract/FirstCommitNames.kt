// Names the first commit gives these classes, each resolving to the class that is built.
package contract

/**
 * Each alias is the same type as its target, so code may use either name interchangeably and
 * nothing is converted.
 */
typealias AuthPresenterContract = app.contract.AuthPresenterContract
typealias BusinessDetailsPresenter = app.contract.BusinessDetailsPresenter
/**
 * BusinessListPresenter is ReferralContract, so implementations need only claimReferral and
 * claimWithSavedUserId.
 */
typealias BusinessListPresenter = contract.ReferralContract
typealias GiftPresenter = app.contract.GiftVoucherContract
typealias LoginPresenter = app.presenter.contract.LoginPresenterContract
/**
 * MainPresenter resolves to the user presenter contract.
 */
typealias MainPresenter = app.contract.UserPresenterContract
typealias PinCodePresenter = app.contract.PinCodePresenter
typealias StatementPresenter = app.contract.StatementPresenter
typealias VoucherPresenter = app.contract.VoucherPresenter
