package app.contract

/**
 * The presenter contract that app.presenter.RepositoryPresenter3 implements.
 */
interface VoucherPresenter
