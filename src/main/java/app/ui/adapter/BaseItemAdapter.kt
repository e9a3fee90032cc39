package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BaseView2
import com.obroren.daali.model.LoadingModel

/**
 * The list adapter for rows that are bound as plain RecyclerView holders. items and callback must
 * both be assigned before the adapter is asked for a count or a row.
 */
abstract class BaseItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: MutableList<Any>
    lateinit var callback: BaseView2

    /** Replaces the rows with [list] (the same list object, not a copy). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("setItemList")
    fun setItems(list: List<*>) {
        items = list as MutableList<Any>
    }

    /**
     * The loading row is always appended after every data item.
     */
    fun showLoading() {
        items.add(LoadingModel("Loading.."))
        notifyItemInserted(items.size - 1)
    }

    fun hideLoading() {
        items.remove(LoadingModel("Loading.."))
        notifyItemRemoved(items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
