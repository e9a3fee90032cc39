package app.contract

/**
 * The presenter contract that app.presenter.ReviewPresenter implements.
 */
interface ReviewContract
