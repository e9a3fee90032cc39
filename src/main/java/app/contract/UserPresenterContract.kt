package app.contract

/**
 * The presenter contract that app.presenter.UserPresenter2 implements.
 */
interface UserPresenterContract
