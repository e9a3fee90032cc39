// Names the first commit gives these classes, each resolving to the class that is built.
package presenter

typealias CampaignPresenter = app.presenter.CampaignPresenter2
typealias CardTransactionsPresenter = app.presenter.AccountsPresenter
/**
 * CheckoutPresenterImpl is VoucherRedeemAction, the presenter BuyVoucherAction and
 * VoucherSecretCallback take, so either name can be passed to them.
 */
typealias CheckoutPresenterImpl = app.presenter.VoucherRedeemAction
typealias ExperienceListPresenter = app.presenter.ProfilePresenter2
typealias ExperiencePresenter = app.presenter.ProfilePresenter2
typealias FaqsListPresenter = app.presenter.PermissionCheckPresenter
typealias GiftVoucherListPresenter = app.presenter.GiftVoucherPresenter
typealias InquiryListPresenter = app.presenter.GiftCardPresenter
typealias InquiryPresenter = app.presenter.RepositoryPresenter6
typealias InstantGiftDetailsPresenter = app.presenter.GiftCardPresenter3
typealias LoginPresenter = app.presenter.UserLoginPresenter
/**
 * LoginPresenter and LoginPresenterImpl, like ExperienceListPresenter and ExperiencePresenter, are
 * pairs naming one class, so values pass between them without casts.
 */
typealias LoginPresenterImpl = app.presenter.UserLoginPresenter
typealias LoginResponseCallback = app.presenter.LoginCallback
typealias MissingTransactionPresenter = app.presenter.TransactionPresenter
typealias ProvidersPresenter = app.presenter.ProviderListPresenter
typealias SearchExperiencesTask = app.presenter.ExperienceFunction
typealias SearchPresenter = app.presenter.BusinessPresenter
typealias SettingPresenter = app.presenter.ProfilePresenter
typealias SignUpPresenter = app.presenter.SignUpPresenter
typealias UserSettingPresenterImpl = app.presenter.UserRepositoryPresenter
/**
 * ValidateLoginCallback here is LoginVerificationCallback, while
 * presentation.ValidateLoginCallback is app.presenter.ValidateLoginCallback; the import decides
 * which type a file receives.
 */
typealias ValidateLoginCallback = app.presenter.LoginVerificationCallback
