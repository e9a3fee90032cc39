/*
 * Renders a mixed list. getItemViewType maps TransactionModel to 0, ReviewUsItem to 13, String to
 * 103 and anything else to 1, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills transaction rows with name, points, amount, date, image and a review
 * button wired to the adapter callback. String items are yyyy-MM-dd dates shown as headers
 * formatted against the current year. All three methods must agree on these type codes.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.ReviewUsViewHolder
import app.adapter.TransactionViewHolder
import app.binding.CardLayoutBinding
import app.binding.LoadingBinding
import app.binding.TransactionBinding
import app.common.capitalize
import app.common.loadNotificationIcon
import app.common.setFormattedDate
import app.common.setPointIcon
import app.util.DateFormatter
import app.support.setVisible
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.ReviewUsItem
import com.obroren.daali.model.TransactionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TransactionListAdapter : BaseItemAdapter() {
    /**
     * Holder for String items; binding writes a formatted date into nameView.
     */
    inner class BusinessNameViewHolder(view: View) : BaseViewHolder<String, BaseView2>(view) {
        val nameView: TextView = view.findViewById(R.id.txtName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BaseViewHolder<*, *>
        if (holder is TransactionViewHolder) {
            val item = items[position] as TransactionModel
            val callback = callback
            val binding = (holder as? TransactionViewHolder)?.binding ?: return
            // Business name / campaign title
            binding.txtBusinessName.text = when {
                // The first matching branch wins. Type "6" shows campaignTitle. Type "8" shows
                // purpose, or businessName when purpose is empty. Any other type shows a non-empty
                // businessName, else purpose.
                item.type == "6" -> item.campaignTitle
                item.type == "8" -> item.purpose.ifEmpty { item.businessName }
                item.businessName?.isNotEmpty() == true -> item.businessName
                else -> item.purpose
            }

            binding.txtConvertedPoints.apply {
                // The line is visible only for type "10" with convertedPoints, but text is set
                // whenever convertedPoints exists. With premium "5", base "0" or empty gives
                // "Premium: 5", and base "3" gives "Premium: 5 | Base: 3".
                setVisible(item.type == "10" && item.convertedPoints != null)

                item.convertedPoints?.let { converted ->
                    if (converted.basePoint.isNullOrEmpty() || converted.basePoint == "0") {
                        text = "Premium: ${converted.premiumPoint}"
                    } else {
                        text = "Premium: ${converted.premiumPoint} | Base: ${converted.basePoint}"
                    }
                }
            }
            // Text is set only for a non-null category; a null category hides the view while the
            // recycled text remains.
            binding.txtBusinessCategory.apply {
                item.businessCategory?.let { text = it.capitalize() }
                setVisible(item.businessCategory != null)
            }
            // Review button visibility
            binding.txtReviewBusiness.setVisible(
                when {
                    // The when returns its first true case and .not() inverts it. The button shows
                    // only for type "1" rows the user hasn't reviewed that have both branchId and
                    // businessId non-empty.
                    item.type != "1" -> true
                    item.isUserReview -> true
                    item.branchId.isNullOrEmpty() -> true
                    item.businessId.isNullOrEmpty() -> true
                    else -> false
                }.not()
            )

            // Shown only for type "1" with a positive amount. The || short-circuits, so toFloat is
            // never called on an empty string.
            binding.txtSpendMoney.setVisible(
                (item.spentAmount.isEmpty() || item.spentAmount.toFloat() <= 0 || item.type != "1")
                    .not()
            )
            if (item.spentAmount.isNotEmpty()) {
                // Formats the absolute value to two decimals after a pound sign, so "-12.5"
                // becomes "£12.50". This text is set even when the view is hidden.
                binding.txtSpendMoney.text = "\u00A3" + "%.2f".format(abs(item.spentAmount.toFloat()))
            }
            with(binding.txtDate) {
                setFormattedDate(item.transactionDate)
            }
            with(binding.txtPointCategory) {

                // The badge shows only when isDebit is "1", while the sign reads isCredit: "-"
                // when it is "1", otherwise "+".
                setVisible(item.isDebit == "1")
                val sign = if (item.isCredit == "1") "-" else "+"
                // One decimal in the default locale, so "12" becomes "12.0".
                val points = "" + "%.1f".format(item.point.toFloat())

                binding.txtPoint.text = points
                binding.txtSign.text = sign

                // Any pointType other than premium, standard or spend is labelled Base. "spend"
                // gets its own label but falls through to the base background below.
                text = when (item.pointType) {
                    "premium" -> "Premium"
                    "standard" -> "Standard"
                    "spend" -> "Spend"
                    else -> "Base"
                }

                // One colour is applied to the sign, the badge and the points so they match.
                val colorRes = DateFormatter.getPointTypeColor(holder.itemView.context, item.pointType)
                binding.txtSign.setTextColor(colorRes)
                setTextColor(colorRes)
                binding.txtPoint.setTextColor(colorRes)

                setBackgroundResource(
                    when (item.pointType) {
                        "standard" -> R.drawable.bg_outline_round_corner_standard
                        "premium" -> R.drawable.bg_outline_round_corner_premium
                        else -> R.drawable.bg_outline_round_corner_base
                    }
                )

                // Padding is set after the background so it isn't left to the drawable. setPadding
                // takes raw pixels, so 24 is not scaled by density.
                val horizontalPadding = 24
                val verticalPadding = 0
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }



            binding.txtPoint.setPointIcon(item.pointType)

            val image = binding.imgImage
            // logo takes precedence over campaignLogo, and each is prefixed with imagePath. With
            // neither present, the bundled notification drawable is used.
            when {
                !item.logo.isNullOrEmpty() -> image.loadNotificationIcon("${item.imagePath}${item.logo}")

                !item.campaignLogo.isNullOrEmpty() -> image.loadNotificationIcon("${item.imagePath}${item.campaignLogo}")

                else -> image.setImageResource(R.drawable.ic_daali_notification) // fallback
            }

            // Review clicks go to ActionClickListener with the adapter callback, this holder and
            // the constant 3.
            binding.txtReviewBusiness.setOnClickListener(
                ActionClickListener(
                    callback,
                    holder, 3
                )
            )
        } else if (holder is ReviewUsViewHolder) {
            // The cast only checks the item type; no ReviewUsItem data is read. Each click builds
            // a fresh listener and forwards the view to it.
            items[position] as ReviewUsItem
            val callback = callback
            val binding = (holder as ReviewUsViewHolder).binding

            binding.firstView.setOnClickListener {
                ActionClickListener3(callback, 2, holder).onClick(it)
            }

            binding.secondView.setOnClickListener {
                ItemClickListener(callback, holder, 2).onClick(it)
            }

        } else if (holder is BusinessNameViewHolder) {
            // Parses the item as yyyy-MM-dd in the device's default time zone.
            val item = items[position] as String
            val date: Date
            val timeZone = TimeZone.getDefault()
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).run {
                this.timeZone = timeZone
                date = this.parse(item) ?: Date()
            }

            // A date in the current year is shown as weekday, day and month, such as "Tue, 05
            // Mar". A date from another year is shown as day, month and year, with a comma after
            // the day.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = date
            val format: String =
                if (calendar.get(Calendar.YEAR) == currentYear) "EEE, dd MMM" else "dd, MMM yyyy"

            SimpleDateFormat(format, Locale.getDefault()).apply {
                this.timeZone = timeZone
            }.run {
                holder.nameView.text = this.format(date)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes mirror getItemViewType. Any other code, including 1, yields a loading row.
        if (viewType == 0) {
            val item = TransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TransactionViewHolder(item)
        } else if (viewType == 13) {
            val item = CardLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReviewUsViewHolder(item)
        } else if (viewType == 103) {
            return BusinessNameViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_business_name_item,
                    parent,
                    false
                )
            )
        } else {
            return LoadingBinding.inflate(LayoutInflater.from(parent.context), parent)
                .let { LinearLayoutViewHolder(it) }
        }
    }

    /**
     * The checks are exclusive type tests, so their order doesn't change the result. Unrecognised
     * items get 1 and render as the loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is TransactionModel -> 0
            items[position] is ReviewUsItem -> 13
            items[position] is String -> 103

            else -> 1
        }
    }
}
