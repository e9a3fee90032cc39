/*
 * Holds a plain String row over CardBinding's card view.
 */
package app.adapter

import app.binding.CardBinding
import app.callbacks.BaseView2

class StringCardViewHolder(binding: CardBinding) : BaseViewHolder<String, BaseView2>(binding.card) {
}
