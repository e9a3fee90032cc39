package app.presenter

import app.rewards.RewardsBase
import contract.InquiryPresenter
import app.request.InquiryRepository
import ui.InquiryListView

/**
 * Presenter holding the inquiry repository and its list view.
 */
class GiftCardPresenter(val repository: InquiryRepository) : RewardsBase(),
    InquiryPresenter {
    /**
     * Must be assigned before any use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: InquiryListView
}
