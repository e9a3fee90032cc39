// Names the first commit gives these classes, each resolving to the class that is built.
package presenterimpl

/**
 * Both aliases add no type; each name is its target class.
 */
typealias GiftPresenterImpl = app.presenter.GiftCardPresenter2
typealias RedeemGiftCardTask = app.presenter.VerifyGiftCardAction
