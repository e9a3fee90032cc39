package app.contract

/**
 * The presenter contract that app.presenter.GiftPresenter implements.
 */
interface GiftContract
