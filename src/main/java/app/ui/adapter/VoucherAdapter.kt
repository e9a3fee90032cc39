/*
 * Shows four kinds of gift card and voucher rows, each in a vertical or a horizontal layout chosen
 * by the horizontal flag, plus a loading row for any other item. getItemViewType maps the item's
 * model class and the flag to a type code, onCreateViewHolder maps each code to a holder class and
 * layout, and onBindViewHolder fills a holder only when the row's item is the matching model.
 * Images are loaded from fixed server paths joined with the item's file name. Validity dates are
 * parsed as yyyy-MM-dd and shown as day and short month. Every row, loading rows included, gets a
 * PurchasedCardClickListener for its position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.BusinessTransactionViewHolder
import app.adapter.GiftVoucherTransViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.PurchasedGiftCardViewHolder
import app.adapter.VoucherTransactionViewHolder
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadWithProgress
import app.common.parseUtcDate
import app.common.setFormattedDate
import app.support.setVisible
import app.support.show
import app.util.DateFormatter
import app.view.ActivityView
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.model.VoucherTransModel

class VoucherAdapter: BaseListAdapter() {

    var viewMode = 1
    /**
     * Read for each position in getItemViewType, so a change applies to rows whose type is looked
     * up afterwards.
     */
    var horizontal = false

    /** GiftCardFragment's names: isWallet = horizontal, cardType = viewMode, listener = callback. */
    var isWallet by ::horizontal
    /**
     * Property delegation sends reads and writes straight to the named property, so the two names
     * always hold the same value.
     */
    var cardType by ::viewMode
    var listener by ::callback

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {

            is BusinessTransactionViewHolder -> {
                val side = items[position]
                if (side is BusinessGiftTransModel) {
                    val item = side
                    val transactionCallback = callback
                    holder.businessNameText.text = item.businessName
                    // A null or empty banner clears the logo instead of loading an address that
                    // ends with no file name.
                    if (!item.banner.isNullOrEmpty()) {
                        val imageUrl = "https://obroren.com/daali-admin/storage/business/banner/" + item.banner
                        holder.logoImage.loadWithProgress(imageUrl)
                    } else {
                        holder.logoImage.clearImage()
                    }

                    holder.usedImage.setVisible(item.isUsed)
                    // A price of 25 gives "£25 Gift Card".
                    holder.titleText.text = "£${item.price} Gift Card"

                    val validUntil = item.validUntil
                    // With no validity date the date text is left as it is.
                    if (validUntil != null) {
                        val date = validUntil.parseUtcDate("yyyy-MM-dd")
                        holder.validDateText.text = DateFormatter.formatDate(date, "dd MMM", 2)
                        holder.validDateText.show()
                    }


                }

            }

            is GiftVoucherTransViewHolder -> {
                val side = items[position]
                if (side is GiftVoucherTransModel) {
                    val item = side
                    val transactionCallback = callback as ActivityView
                    // Uses business unless it is null or empty, and then falls back to
                    // businessName.
                    val businessNameBind = if (!item.business.isNullOrEmpty()) item.business else item.businessName
                    holder.businessName.text = businessNameBind
                    if (item.image.isNotEmpty()) {
                        holder.businessLogo.loadWithProgress("https://obroren.com/daali-admin/storage/gift/" + item.image)
                    } else {
                        holder.businessLogo.clearImage()
                    }

                    holder.usedBadge.setVisible(item.isUsed)
                    holder.title.text = item.title

                    // Without a validUntil value, expireDate is shown exactly as received, with no
                    // parsing. If both are missing, the date text is left as it is.
                    if (item.validUntil.isNullOrEmpty()) {
                        item.expireDate?.let {
                            holder.validDateText.text = it
                            holder.validDateText.show()
                        }
                    } else {
                        val date = item.validUntil.parseUtcDate("yyyy-MM-dd")
                        holder.validDateText.text = DateFormatter.formatDate(date, "dd MMM", 2)
                        holder.validDateText.show()
                    }

                }

            }

            is VoucherTransactionViewHolder -> {
                val side = items[position]
                if (side is VoucherTransModel) {
                    val item = side
                    val transactionCallback = callback
                    holder.businessName.text = item.businessName
                    holder.title.text = item.title
                    // A non-empty image loads from the voucher folder. Otherwise the banner is
                    // appended to the banner folder path as it stands.
                    val url: String = item.image.takeIf { it.isNotEmpty() }?.let {
                        "https://obroren.com/daali-admin/storage/business/voucher/" + it
                    } ?: ("https://obroren.com/daali-admin/storage/business/banner/" + item.banner)

                    holder.businessLogo.loadWithProgress(url)

                    holder.usedImage.setVisible(item.isUsed)

                    val validUntil = item.validUntil
                    if (validUntil != null) {
                        val date = validUntil.parseUtcDate("yyyy-MM-dd")
                        holder.validDate.text = DateFormatter.formatDate(date, "dd MMM", 2)
                        holder.validDate.show()
                    }

                }

            }

            is PurchasedGiftCardViewHolder -> {
                val side = items[position]
                if (side is PurchasedGiftCardModel) {
                    val item = side
                    val transactionCallback = callback
                    // When status is false, the pending suffix and the loading layout both appear.
                    // For example, title "Cafe", amount 10 and status false give "Cafe £10 Gift
                    // Card  (Pending)", with two spaces before the suffix because the template
                    // already has one.
                    val instant = if (item.status) "" else " (Pending)"
                    holder.title.text = "${item.title} £${item.amount} Gift Card $instant"
                    // This text view shows the purchase's creation date through setFormattedDate,
                    // not a business name.
                    holder.businessName.setFormattedDate(item.createdDate)
                    holder.loadingLayout.setVisible(!item.status)
                    if (item.image.isNotEmpty()) {
                       holder.businessLogo.loadWithProgress("https://obroren.com/daali-admin/storage/gift/" + item.image)
                    } else {
                        holder.businessLogo.clearImage()
                    }

                    holder.usedBadge.setVisible(item.isUsed)
                }

            }


        }

        // Set after the when, so it is attached for every holder type, including loading rows, and
        // it captures the position at bind time.
        holder.itemView.setOnClickListener(PurchasedCardClickListener(this, position, holder))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType)  {
            // Codes 201 and 211 create the same holder class with the vertical and the horizontal
            // gift card layouts. The other pairs follow the same pattern.
            201 -> BusinessTransactionViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_gift_card_item, viewGroup, false)
            )

            211 -> BusinessTransactionViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_gift_card_item_horz, viewGroup, false)
            )

            231 -> GiftVoucherTransViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_popular_voucher_item_horz, viewGroup, false)
            )

            241 -> VoucherTransactionViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_deal_voucher_item_horz, viewGroup, false)
            )

            203 -> GiftVoucherTransViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_popular_voucher_item, viewGroup, false)
            )

            204 -> VoucherTransactionViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_deal_voucher_item, viewGroup, false)
            )

            // For purchased cards, 243 is the horizontal layout and 244 the vertical one, matching
            // what getItemViewType returns.
            243 -> PurchasedGiftCardViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_instant_voucher_item_horz, viewGroup, false)
            )

            244 -> PurchasedGiftCardViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.adapter_instant_voucher_item, viewGroup, false)
            )

            else -> LinearLayoutViewHolder(LoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))

        }
    }

    /**
     * For example, a GiftVoucherTransModel with horizontal set gives 231, which onCreateViewHolder
     * turns into the horizontal popular voucher layout. 103 has no case of its own there, so it
     * falls through to the loading holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BusinessGiftTransModel -> {
                if (horizontal) 211 else  201 // ITEM
            }

            is GiftVoucherTransModel -> {
                if (horizontal) 231 else  203 // ITEM
            }

            is VoucherTransModel -> {
                if (horizontal) 241 else  204 // ITEM
            }

            is PurchasedGiftCardModel -> {
                if (horizontal) 243 else  244 // ITEM
            }

            else -> 103 // Loader
        }
    }

}
