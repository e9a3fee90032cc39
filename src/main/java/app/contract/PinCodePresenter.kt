package app.contract

/**
 * The presenter contract that app.presenter.ProfileRepositoryHolder implements.
 */
interface PinCodePresenter
