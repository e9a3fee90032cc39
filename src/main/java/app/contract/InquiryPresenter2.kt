package app.contract

/**
 * The presenter contract that app.presenter.InquiryPresenter implements.
 */
interface InquiryPresenter2
