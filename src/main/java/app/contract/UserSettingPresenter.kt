package app.contract

/**
 * The presenter contract that app.presenter.UserRepositoryPresenter implements.
 */
interface UserSettingPresenter
