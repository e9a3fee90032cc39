package app.contract

/**
 * The presenter contract that app.presenter.GiftCardListPresenter implements.
 */
interface InstantGiftCardPresenter
