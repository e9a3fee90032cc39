package app.contract

/**
 * The presenter contract that app.presenter.LocationPresenter implements.
 */
interface LocationPresenterContract
