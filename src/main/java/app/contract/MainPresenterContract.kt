package app.contract

/**
 * The presenter contract that app.presenter.HomePresenter implements.
 */
interface MainPresenterContract
