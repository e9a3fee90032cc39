package app.contract

/**
 * The presenter contract that app.presenter.GoalPresenter implements.
 */
interface GoalContract
