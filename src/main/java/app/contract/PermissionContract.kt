package app.contract

/**
 * The presenter contract that app.presenter.PermissionCheckPresenter implements.
 */
interface PermissionContract
