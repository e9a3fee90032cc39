package app.contract

/**
 * The presenter contract that app.presenter.BusinessPresenter implements.
 */
interface SearchPresenter
