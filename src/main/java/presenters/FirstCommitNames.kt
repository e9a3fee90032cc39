// Names the first commit gives these classes, each resolving to the class that is built.
package presenters

/**
 * ContactPresenterHost is the same UserRepositoryPresenter that presenter.UserSettingPresenterImpl
 * names, so objects pass between both names freely.
 */
typealias ContactPresenterHost = app.presenter.UserRepositoryPresenter
typealias ForgotPasswordPresenterImpl = app.presenter.ForgotPasswordPresenter
typealias GiftCardSpinLambda = app.presenter.SpinGiftCardLambda
typealias GiftPresenter = app.contract.GiftCardContract
typealias LuckyWheelPresenter = app.presenter.RepositoryPresenter5
