/*
 * Row holder for transaction items, exposing its binding and a VIEW_TYPE of 0 for the adapter.
 */
package app.adapter

import app.binding.TransactionBinding
import com.obroren.daali.model.TransactionModel
import app.callback.BaseView2

class TransactionViewHolder(val binding: TransactionBinding) :
    BaseViewHolder<TransactionModel, BaseView2>(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
