package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.view.BaseView2
import com.obroren.daali.model.LoadingModel

/**
 * mutableList and callback must both be assigned before the adapter is asked for a count or a row.
 */
abstract class BaseListAdapter: RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    lateinit var mutableList: MutableList<Any>
    lateinit var callback: BaseView2

    /**
     * The loading row is always appended after every data item.
     */
    fun showLoading() {
        mutableList.add(LoadingModel("Loading.."))
        notifyItemInserted(mutableList.size - 1)
    }


    fun hideLoading() {
        mutableList.remove(LoadingModel("Loading.."))
        // After removal the size equals the loading row's former index: five rows with the loader
        // at index 4 leave size 4.
        notifyItemRemoved(mutableList.size)

    }

    override fun getItemCount(): Int {
        return mutableList.size
    }
}
