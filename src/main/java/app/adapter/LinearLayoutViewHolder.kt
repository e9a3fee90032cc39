/*
 * Holder over LoadingBinding's container view, with Any as its item type.
 */
package app.adapter

import app.binding.LoadingBinding
import app.callbacks.BaseView2

class LinearLayoutViewHolder(binding: LoadingBinding) : BaseViewHolder<Any, BaseView2>(binding.container) {

}
