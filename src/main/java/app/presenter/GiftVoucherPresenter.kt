package app.presenter

import app.contract.GiftVoucherContract
import app.request.GiftVoucherRepository
import app.rewards.RewardsBase
import app.view.GiftVoucherView

class GiftVoucherPresenter(
    private val repository: GiftVoucherRepository,
) : RewardsBase(), GiftVoucherContract {

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: GiftVoucherView
}
