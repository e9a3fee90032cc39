/*
 * view is a var, so the screen can be attached after the presenter is constructed.
 */
package app.contract

import app.view.GiftCardView

/**
 * The presenter contract that app.presenter.GiftCardPresenter3 implements.
 */
interface GiftCardPresenter {
    var view: GiftCardView

    fun loadGiftCard(giftCardId: String)
}
