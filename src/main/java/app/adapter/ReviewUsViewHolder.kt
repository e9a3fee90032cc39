/*
 * Holds a ReviewUsItem row, using CardLayoutBinding's container as its item view.
 */
package app.adapter

import app.binding.CardLayoutBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.ReviewUsItem

class ReviewUsViewHolder(val binding: CardLayoutBinding) : BaseViewHolder<ReviewUsItem, BaseView2>(binding.container) {
    companion object {
        @JvmStatic
        val viewType = 0
    }
}
