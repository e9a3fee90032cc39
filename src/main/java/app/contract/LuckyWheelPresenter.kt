package app.contract

/**
 * The presenter contract that app.presenter.RepositoryPresenter5 implements.
 */
interface LuckyWheelPresenter
