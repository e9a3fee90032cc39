/*
 * Holds an AccountModel row over AccountBinding's root view, with a selection flag.
 */
package app.adapter

import app.binding.AccountBinding
import com.obroren.daali.model.AccountModel
import app.callbacks.AccountActionCallback

class AccountViewHolder(val binding: AccountBinding) : BaseViewHolder<AccountModel, AccountActionCallback>(binding.root) {

    companion object {
        @JvmStatic
        val viewType = 0
    }

    /**
     * Starts false on every new holder; nothing in this class changes it.
     */
    var selected = false


}
