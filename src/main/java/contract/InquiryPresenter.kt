package contract

/**
 * The presenter contract that app.presenter.GiftCardPresenter implements.
 */
interface InquiryPresenter
