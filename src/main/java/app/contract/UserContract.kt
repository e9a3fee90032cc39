package app.contract

/**
 * The presenter contract that app.presenter.UserPresenter implements.
 */
interface UserContract
