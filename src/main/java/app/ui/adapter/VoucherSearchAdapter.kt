/*
 * Fills a list that mixes gift vouchers, business vouchers and plain String headers.
 * getItemViewType maps each item's class to a view type. onCreateViewHolder inflates the matching
 * layout into an inner holder that looks up its views once. onBindViewHolder casts the item back
 * to that class and fills the holder. The rewards and showAddGoal fields are read on every bind:
 * rewards drives the gift-voucher progress bars, and showAddGoal shows or hides the add-goal
 * control on both voucher rows. Clicks go to the adapter's callback, which binding treats as a
 * PositionCallback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.callback.PositionCallback
import app.common.clearImage
import app.common.loadWithProgress
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel

class VoucherSearchAdapter : BaseListAdapter() {

    /**
     * Supplies standardPoints for the gift-voucher progress; while null, every gift-voucher
     * progress bar shows 0.
     */
    var rewards: RewardModel? = null
    /**
     * Read at bind time; when false, the add-goal layout on both voucher row kinds is hidden.
     */
    var showAddGoal: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // The branch follows the holder class that onCreateViewHolder picked from getItemViewType,
        // so each cast of items[position] below matches the class that getItemViewType saw.
        when (holder) {
            is VoucherSearchHolder -> {
                val data = items[position] as BusinessVoucherModel
                // The adapter's callback must be a PositionCallback; this cast throws for anything
                // else, null included.
                val callback = callback as PositionCallback
                holder.businessName.text = data.name
                holder.title.text = data.title
                holder.sellingPrice.text = "£" + data.sellingPrice

                // Zero selling points hide the field. Otherwise it shows the Float form, so a
                // selling point of 25 reads 25.0.
                val sellingPoint = data.sellingPoint.toFloat() != 0.0f
                holder.sellingPoints.setVisible(sellingPoint)
                if (data.sellingPoint.toFloat() != 0.0f) {
                    holder.sellingPoints.text = data.sellingPoint.toFloat().toString()
                }
                val originalPriceString = "£" + data.originalPrice
                val spannableString = SpannableString(originalPriceString)
                // The strikethrough covers the whole string, pound sign included, so the original
                // price appears crossed out beside the selling price.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    originalPriceString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.price.text = spannableString
                val productImage = holder.voucherImage
                // The URL is imageUrl and image joined with no separator. With no image name the
                // launcher icon is set instead, so a reused row does not keep the previous
                // voucher's picture.
                if (data.image.isNotEmpty()) {
                    productImage.loadWithProgress(data.imageUrl + data.image)
                } else {
                    productImage.clearImage()
                    productImage.setImageResource(R.drawable.ic_launcher_round)
                }

                // Add Goal button setup
                val isGoal = data.isGoal
                val btnAddGoal = holder.addGoalButton
                val txtAddGoal = holder.addGoalLabel
                // isGoal only picks the icon and the label text here.
                if (isGoal) {
                    btnAddGoal.setImageResource(R.drawable.ic_check_circle)
                    txtAddGoal.text = holder.itemView.context.getString(R.string.added)
                } else {
                    btnAddGoal.setImageResource(R.drawable.ic_add_card)
                    txtAddGoal.text = holder.itemView.context.getString(R.string.add_goal)
                }
                holder.addGoalLayout.setVisible(showAddGoal)
                // Both listeners read absoluteAdapterPosition when tapped rather than the bound
                // position, so a row moved since binding reports where it now stands. A tap on the
                // add-goal layout goes to onItemClicked; a tap elsewhere on the row goes to
                // openVoucherDetails.
                holder.addGoalLayout.setOnClickListener {
                    callback.onItemClicked(holder.absoluteAdapterPosition)
                }

                holder.itemView.setOnClickListener {
                    callback.openVoucherDetails(holder.absoluteAdapterPosition)
                }
            }

            is PopularVoucherHolder -> {
                val data = items[position] as GiftVoucherModel
                val callback = callback as PositionCallback

                holder.cashBack.text = data.point.toString()
                holder.businessName.text = data.title

                // Progress is standardPoints as a truncated percent of the voucher's points: 150
                // standard points against a 600-point voucher give 25. Zero or negative
                // standardPoints, or no rewards, give 0. A value above the bar's maximum is capped
                // by the ProgressBar.
                val progress =
                    rewards?.standardPoints?.let { standardPoints ->
                        if (standardPoints > 0) {
                            val percentage = standardPoints.div(data.point.toFloat()) * 100
                            percentage.toInt()
                        } else {
                            0
                        }
                    } ?: 0

                holder.progressBar.progress = progress
                val originalPriceString = data.originalPoint
                val spannableString =
                    SpannableString(originalPriceString).apply {
                        setSpan(
                            StrikethroughSpan(), 0, originalPriceString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                // The struck-through original points show only when set, not "0" and different
                // from point; for example, 500 against 400 shows 500 crossed out. Otherwise the
                // text is set empty, so a reused row drops the old value.
                val originalPoint =
                    if (data.originalPoint.isNotEmpty() && data.originalPoint != "0" && data.originalPoint != data.point) {
                        spannableString
                    } else {
                        ""
                    }
                holder.originalPrice.text = originalPoint
                // A count above 0 means in stock. A zero, negative or null count means out of
                // stock, and each state gets its own text and color.
                val productStatus = data.count?.let { count -> count.toInt() > 0 } ?: false
                holder.statusText.apply {
                    setText(if (productStatus) R.string.in_stock else R.string.out_of_stock)
                    setTextColor(
                        holder.itemView.context.getColor(
                            if (productStatus) R.color.colorGreen else R.color.colorAccent
                        )
                    )
                }
                val productImage = holder.voucherImage
                if (data.image.isNotEmpty()) {
                    productImage.loadWithProgress(data.imageUrl + data.image)
                } else {
                    productImage.clearImage()
                    productImage.setImageResource(R.drawable.ic_launcher_round)
                }

                // Add Goal button setup
                val isGoal = data.isGoal
                val btnAddGoal = holder.addGoalButton
                val txtAddGoal = holder.addGoalLabel
                if (isGoal) {
                    btnAddGoal.setImageResource(R.drawable.ic_check_circle)
                    txtAddGoal.text = "Added"
                } else {
                    btnAddGoal.setImageResource(R.drawable.ic_add_card)
                    txtAddGoal.text = "Add Goal"
                }
                holder.addGoalLayout.setVisible(showAddGoal)
                // Type 0 makes the listener report onItemClicked with this holder's
                // position at click time.
                holder.addGoalLayout.setOnClickListener(VoucherClickListener(callback, holder, 0))

                holder.itemView.setOnClickListener {
                    callback.openVoucherDetails(holder.absoluteAdapterPosition)
                }
            }

            is BusinessNameHolder -> {
                // Any item that is neither voucher class lands here, so it must be a String or
                // this cast throws.
                val data = items[position] as String
                val callback = callback as PositionCallback
                holder.nameText.text = data
                // An empty listener leaves taps on a header row with no action.
                holder.itemView.setOnClickListener {}
            }
        }
    }

    /* Returns the view type of the item at the given position:
    * gift vouchers use the popular voucher layout, business vouchers
    * the voucher search layout and any other item the business name layout.
    * @param position the position of the item in the items list
    * @return the view type of the item at the given position */
    override fun getItemViewType(position: Int): Int {
        // Every item that is not one of the two voucher classes becomes a business-name header.
        return when (items[position]) {
            is GiftVoucherModel -> VIEW_TYPE_POPULAR_VOUCHER
            is BusinessVoucherModel -> VIEW_TYPE_VOUCHER_SEARCH_ITEM
            else -> VIEW_TYPE_BUSINESS_NAME
        }
    }

    /*  This function is used to create a ViewHolder.
    It will receive a ViewGroup (which is a parent view that holds the ViewHolder)
    and a viewType (the layout type that will be used for this ViewHolder)
    It returns the new ViewHolder. */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        when (viewType) {
            VIEW_TYPE_BUSINESS_NAME -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_business_name_item,
                        viewGroup,
                        false,
                    )
                BusinessNameHolder(view)
            }

            VIEW_TYPE_POPULAR_VOUCHER -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_popular_voucher_search_item,
                        viewGroup,
                        false,
                    )
                PopularVoucherHolder(view)
            }

            VIEW_TYPE_VOUCHER_SEARCH_ITEM -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_voucher_search_item,
                        viewGroup,
                        false,
                    )
                VoucherSearchHolder(view)
            }

            else -> {
                // An unknown view type falls back to the business-name layout, the same as
                // VIEW_TYPE_BUSINESS_NAME.
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_business_name_item,
                        viewGroup,
                        false,
                    )
                BusinessNameHolder(view)
            }
        }

    /**
     * Header row that shows a single String; its view is looked up once when the holder is
     * created.
     */
    inner class BusinessNameHolder(
        view: View,
    ) : BaseViewHolder<String, PositionCallback>(view) {
        val nameText: TextView = view.findViewById(R.id.txtName)
    }

    /**
     * Row for a BusinessVoucherModel; all child views are found once here and reused on every
     * bind.
     */
    inner class VoucherSearchHolder(
        view: View,
    ) : BaseViewHolder<BusinessVoucherModel, PositionCallback>(view) {
        val businessName: TextView = view.findViewById(R.id.txtBusinessName)
        val title: TextView = view.findViewById(R.id.txtTitle)
        val sellingPrice: TextView = view.findViewById(R.id.txtSellingPrice)
        val sellingPoints: TextView =
            view.findViewById(R.id.txtSellingPoint)
        val price: TextView = view.findViewById(R.id.txtPrice)
        val voucherImage: ImageView = view.findViewById(R.id.imgVoucher)
        val addGoalButton: ImageView = view.findViewById(R.id.btnAddGoal)
        val addGoalLabel: TextView = view.findViewById(R.id.txtAddGoal)
        val addGoalLayout: LinearLayout = view.findViewById(R.id.layoutAddGoal)
    }

    /**
     * Row for a GiftVoucherModel, including the progress bar fed by rewards and the stock status
     * text.
     */
    inner class PopularVoucherHolder(
        view: View,
    ) : BaseViewHolder<GiftVoucherModel, PositionCallback>(view) {
        val businessName: TextView = view.findViewById(R.id.txtBusinessName)
        val cashBack: TextView = view.findViewById(R.id.txtCashBack)
        val originalPrice: TextView = view.findViewById(R.id.txtOriginalPrice)
        val voucherImage: ImageView = view.findViewById(R.id.imgVoucherImage)
        val progressBar: ProgressBar = view.findViewById(R.id.determinateBar)
        val statusText: TextView = view.findViewById(R.id.txtStatus)
        val addGoalButton: ImageView = view.findViewById(R.id.btnAddGoal)
        val addGoalLabel: TextView = view.findViewById(R.id.txtAddGoal)
        val addGoalLayout: LinearLayout = view.findViewById(R.id.layoutAddGoal)
    }

    /**
     * The codes only need to differ from one another, and getItemViewType and onCreateViewHolder
     * must use the same set.
     */
    private companion object {
        private const val VIEW_TYPE_BUSINESS_NAME = 103
        private const val VIEW_TYPE_POPULAR_VOUCHER = 105
        private const val VIEW_TYPE_VOUCHER_SEARCH_ITEM = 107
    }
}
