package app.contract

/**
 * The presenter contract that app.presenter.GiftCardDetailPresenter implements.
 */
interface StatementPresenter
