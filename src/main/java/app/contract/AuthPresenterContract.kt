package app.contract

/**
 * The presenter contract that app.presenter.SignUpPresenter implements.
 */
interface AuthPresenterContract
