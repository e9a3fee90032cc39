package app.contract

/**
 * The presenter contract that app.presenter.ProfilePresenter implements.
 */
interface SettingPresenter
