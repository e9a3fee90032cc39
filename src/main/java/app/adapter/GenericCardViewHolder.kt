/*
 * Card row holder whose item type is Any, so binders must cast; it uses GenericCardBinding's root.
 */
package app.adapter

import app.binding.GenericCardBinding
import app.callbacks.BaseView2

class GenericCardViewHolder(val binding: GenericCardBinding) : BaseViewHolder<Any, BaseView2>(binding.root) {

    companion object {
        @JvmStatic
        val viewType = 0
    }

}
