package app.contracts

/**
 * The presenter contract that app.presenter.SurveyPresenter implements.
 */
interface BalloonPresenter
