package app.presenter.contract

/**
 * The presenter contract that app.presenter.RepositoryPresenter4 implements.
 */
interface RepositoryContract
