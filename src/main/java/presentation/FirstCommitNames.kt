// Names the first commit gives these classes, each resolving to the class that is built.
package presentation

/**
 * The two internal aliases are visible only inside this module, the rest everywhere. Each resolves
 * to its target class, so constructing BusinessDetailsPresenterImpl builds
 * app.presenter.VoucherPresenter, and the same holds for every alias below.
 */
internal typealias ClaimOfferTask = app.presenter.VoucherClaimLambda
internal typealias ClickToEarnDetailsTask = app.presenter.BusinessDetailAction
typealias BusinessDetailsPresenterImpl = app.presenter.VoucherPresenter
typealias BusinessDetailsTask = app.presenter.PartnerDetailsLoader
typealias CouponVisitTask = app.presenter.CouponVisitFunction
typealias GiftVoucherLoader = app.presenter.GiftVoucherPresenter
typealias GiftVoucherRequest = app.presenter.GiftVoucherRequest
typealias SearchVoucherTask = app.presenter.VoucherSearchAction
typealias SignUpPresenter = app.presenter.SignUpPresenter
typealias SignUpResultCallback = app.presenter.SignUpCallback
typealias StatementHistoryTask = app.presenter.TransactionHistoryFetch
typealias StatementPresenterImpl = app.presenter.GiftCardDetailPresenter
typealias ValidateLoginCallback = app.presenter.ValidateLoginCallback
typealias VoucherPresenterImpl = app.presenter.RepositoryPresenter3
