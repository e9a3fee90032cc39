package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.VoucherViewHolder
import app.binding.LoadingBinding
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel

/**
 * Lists gift vouchers in a vertical or horizontal card layout, chosen by showAddGoal.
 */
class GiftVoucherAdapter2 : BaseListAdapter() {
    var showAddGoal: Boolean = false
    var rewards: RewardModel? = null

    /** VoucherListFragment2's name: the horizontal layout is the showAddGoal one. */
    var horizontal by ::showAddGoal

    /* Returns the view type of the item at the given position:
    * gift vouchers use the vertical or, when showAddGoal is set, the horizontal voucher layout;
    * any other item uses one of the loading types.
    * @param position the position of the item in the items list
    * @return the view type of the item at the given position */
    override fun getItemViewType(position: Int): Int {
        val baseItem = items[position]
        return if (baseItem is GiftVoucherModel) {
            // Changing showAddGoal changes the view types. Rows already created keep their old
            // layout until the adapter is refreshed.
            if (showAddGoal) VIEW_TYPE_GIFT_VOUCHER_ITEM_HOR else VIEW_TYPE_GIFT_VOUCHER_ITEM
        } else {
            // The two loading types differ only in number. onCreateViewHolder builds the same
            // loading holder for both.
            if (showAddGoal) VIEW_TYPE_LOADING_LINEAR else VIEW_TYPE_LOADING_HORZ
        }
    }

    /*  This function is used to create a ViewHolder.
    It will receive a ViewGroup (which is a parent view that holds the ViewHolder)
    and a viewType (the layout type that will be used for this ViewHolder)
    It returns the new ViewHolder. */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        when (viewType) {
            VIEW_TYPE_GIFT_VOUCHER_ITEM -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_gift_voucher_item,
                        viewGroup,
                        false,
                    )
                VoucherViewHolder(view)
            }

            VIEW_TYPE_GIFT_VOUCHER_ITEM_HOR -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_gift_voucher_item_horz,
                        viewGroup,
                        false,
                    )
                VoucherViewHolder(view)
            }

            else -> {
                LoadingBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                ).let { binding ->
                    LinearLayoutViewHolder(binding)
                }
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is VoucherViewHolder -> {
                val data = items[position] as GiftVoucherModel
                val callback = callback
                holder.onBind(data, callback)
                val progress =
                    rewards?.standardPoints?.let { standardPoints ->
                        if (standardPoints > 0) {
                            // Same formula as the voucher search list: 250 points against a price
                            // of 1000 gives 25. A result over the bar's maximum is clamped by
                            // ProgressBar.
                            val percentage = standardPoints.div(data.point.toFloat()) * 100
                            percentage.toInt()
                        } else {
                            0
                        }
                    } ?: 0

                // Runs after bind, so this value is what the bar shows.
                holder.progressBar.setProgress(progress)
            }
        }
    }

    private companion object {
        private const val VIEW_TYPE_LOADING_HORZ = 1
        private const val VIEW_TYPE_LOADING_LINEAR = 11
        private const val VIEW_TYPE_GIFT_VOUCHER_ITEM = 0
        private const val VIEW_TYPE_GIFT_VOUCHER_ITEM_HOR = 10
    }
}
