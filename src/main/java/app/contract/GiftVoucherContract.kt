package app.contract

/**
 * The presenter contract that app.presenter.GiftVoucherPresenter implements.
 */
interface GiftVoucherContract
