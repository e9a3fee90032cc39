package app.contract

/**
 * The presenter contract that app.presenter.GiftCardPresenter2 implements.
 */
interface GiftCardContract
