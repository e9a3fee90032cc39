package app.contract

/**
 * The presenter contract that app.presenter.ProfilePresenter2 implements.
 */
interface ExperiencePresenterContract
