/*
 * Callbacks for a paged gift card list with category filters. Rows report by position or card id,
 * and cards arrive either through showGiftCards or through appendGiftCards.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.GiftCardCategoryModel
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.Pagination

/**
 * The instant gift cards (InstantGiftCardFragment): the card, favourite and category rows its adapters report.
 */
interface GiftCardCheckListener : BaseView2 {
    fun onGiftCardClicked(position: Int)

    fun toggleFavourite(giftCardId: String, followed: Boolean)

    fun onCategorySelected(it: Int)

    /** The server answered 401: the host handles it. */
    fun onBackRequested()

    fun showGiftCards(it: MutableList<InstantGiftCardModel>)

    fun appendGiftCards(it: MutableList<InstantGiftCardModel>)

    fun showCategories(categories: ArrayList<GiftCardCategoryModel>)

    /**
     * The one loading handler to implement; showProgress only forwards here.
     */
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    fun setPagination(pagination: Pagination)
}
