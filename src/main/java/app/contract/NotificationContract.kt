package app.contract

/**
 * The presenter contract that app.presenter.NotificationSettingPresenter implements.
 */
interface NotificationContract
