package app.contract

/**
 * The presenter contract that app.presenter.RepositoryPresenter6 implements.
 */
interface ReferralPresenterContract
