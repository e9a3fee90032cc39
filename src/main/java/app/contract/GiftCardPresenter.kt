package app.contract

/**
 * The presenter contract that app.presenter.GiftCardPresenter3 implements.
 */
interface GiftCardPresenter {
    fun loadGiftCard(giftCardId: String)
}
