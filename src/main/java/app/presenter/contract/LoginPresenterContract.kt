package app.presenter.contract

/**
 * The presenter contract that app.presenter.UserLoginPresenter implements.
 */
interface LoginPresenterContract
