package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.callbacks.BaseView2
import com.obroren.daali.model.LoadingModel

/** The app's list adapter, whose rows are bound by BaseViewHolders. */
abstract class BaseListAdapter : RowListAdapter<BaseViewHolder<*, *>>()

/**
 * The rows, host callback and loading row that the app's list adapters share, for any holder type.
 * items and callback must both be assigned before the adapter is asked for a count or a row.
 */
abstract class RowListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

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
        // After removal the size equals the loading row's former index: five rows with the loader
        // at index 4 leave size 4.
        notifyItemRemoved(items.size)

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
