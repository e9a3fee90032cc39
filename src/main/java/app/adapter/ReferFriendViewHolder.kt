/*
 * Holds a ReferFriendModel row over PendingBinding's root view, with a static viewType of 0.
 */
package app.adapter

import app.callbacks.BaseView2
import com.obroren.daali.model.ReferFriendModel
import app.binding.PendingBinding

class ReferFriendViewHolder(val binding: PendingBinding) : BaseViewHolder<ReferFriendModel, BaseView2>(binding.root) {

    companion object {
        @JvmStatic
        val viewType = 0
    }


}
