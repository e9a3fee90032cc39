package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.PurchasedHistoryViewHolder
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadCircleImage
import app.common.parseUtcDate
import app.dates.formatDate
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.PurchasedHistoryModel

/**
 * Lists purchase history rows. Every other item is shown as a loading row.
 */
class StatementAdapter : BaseListAdapter() {
    /* Returns the view type of the item at the given position:
    * purchase history items use the statement layout, anything else the loading layout.
    * @param position the position of the item in the items list
    * @return the view type of the item at the given position */
    override fun getItemViewType(position: Int) =
        if (items[position] is PurchasedHistoryModel) {
            VIEW_TYPE_SUCCESSFUL
        } else {
            VIEW_TYPE_LOADING
        }

    /*  This function is used to create a ViewHolder.
    It will receive a ViewGroup (which is a parent view that holds the ViewHolder)
    and a viewType (the layout type that will be used for this ViewHolder)
    It returns the new ViewHolder. */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        when (viewType) {
            VIEW_TYPE_SUCCESSFUL -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.adapter_statement_item,
                        viewGroup,
                        false,
                    )
                PurchasedHistoryViewHolder(view)
            }

            else -> {
                // Loading rows get nothing in onBindViewHolder, so they need no data.
                LoadingBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                ).let { binding ->
                    LinearLayoutViewHolder(binding)
                }
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is PurchasedHistoryViewHolder -> {
                val data = items[position] as PurchasedHistoryModel
                val callback = callback

                // The amount is always shown as a spend: "12.50" becomes "-£12.50".
                val txtAmount = "-£" + data.amount
                val txtTitle = data.title + " " + "Gift Card"
                // createdDate is parsed as a UTC yyyy-MM-dd date and shown as day, short month
                // name and year.
                val txtDate = data.createdDate.parseUtcDate("yyyy-MM-dd").formatDate("dd MMM, yyyy")
                // Only an exact lowercase "volt" counts as a bank payment. Anything else,
                // including null, shows as a card payment.
                val txtPaymentMethod =
                    if (data.paymentOption == "volt") "Bank Payment" else "Card Payment"

                holder.titleText.text = txtTitle
                holder.amountText.text = txtAmount
                // Exactly one of the two status labels is visible: success when status is true,
                // pending otherwise.
                holder.successStatusText.setVisible(data.status)
                holder.pendingStatusText.setVisible(!data.status)
                holder.dateText.text = txtDate
                holder.paymentMethodText.text = txtPaymentMethod

                val businessImage = holder.logoImage
                if (data.image.isNotEmpty()) {
                    // Image names are file names relative to a fixed gift storage path.
                    val imageUrl = "https://app.example/admin/storage/gift/"
                    businessImage.loadCircleImage(imageUrl + data.image)
                } else {
                    // An empty image name leaves the logo blank, with no placeholder.
                    businessImage.clearImage()
                }
            }
        }
    }

    private companion object {
        private const val VIEW_TYPE_LOADING = 1
        private const val VIEW_TYPE_SUCCESSFUL = 0
    }
}
