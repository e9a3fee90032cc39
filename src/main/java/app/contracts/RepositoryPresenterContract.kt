package app.contracts

/**
 * The presenter contract that app.presenter.RewardedAdFragment implements.
 */
interface RepositoryPresenterContract
