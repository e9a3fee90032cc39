package contract

/**
 * The presenter contract that app.presenter.LocationPermissionPresenter implements.
 */
interface VoucherListPresenter
