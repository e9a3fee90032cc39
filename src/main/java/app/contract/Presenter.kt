package app.contract

/**
 * The presenter contract that app.presenter.GiftSearchPresenter implements.
 */
interface Presenter
