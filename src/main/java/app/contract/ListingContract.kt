package app.contract

/**
 * The presenter contract that app.presenter.ListingPresenter implements.
 */
interface ListingContract
