package app.contract

/**
 * The presenter contract that app.presenter.ProviderListPresenter implements.
 */
interface ProvidersPresenter
