/*
 * Holds an account row built from FrameCardBinding2, using its container view, with an
 * AccountActionListener for events.
 */
package app.adapter

import app.binding.FrameCardBinding2
import com.obroren.daali.model.AccountModel
import app.callbacks.AccountActionListener

class AccountCardViewHolder(val binding: FrameCardBinding2) : BaseViewHolder<AccountModel, AccountActionListener>(binding.container) {

    companion object {
        @JvmStatic
        val viewType = 0
    }


}
