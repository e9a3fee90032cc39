/*
 * Turns a mixed list into account cards: AccountModel entries get the full card layout, bound
 * child by child, and every other entry gets a bare card holder that binding leaves untouched.
 * Rows are filled in onBindViewHolder from the model's provider name, nature, account numbers,
 * client name, logo, status and consent expiry. The adapter-wide hidden flag is copied into each
 * holder to hide the status and expiry parts, and the base adapter's callback must be an
 * AccountActionCallback because every account row casts it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AccountViewHolder
import app.adapter.BaseViewHolder
import app.binding.AccountBinding
import app.binding.CardBinding
import app.common.loadImage
import androidx.viewbinding.ViewBindings
import app.support.gone
import app.support.show
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.AccountModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.adapter.CardViewHolder
import app.callbacks.AccountActionCallback

class AccountListAdapter() : BaseItemAdapter() {

    /**
     * Copied into each account holder's selected field on every bind; when true the status label
     * and expiry layout are hidden, and a change shows only on rows that are rebound.
     */
    var hidden: Boolean = false

    /**
     * Only two view types exist: 0 for AccountModel and 12 for anything else, and
     * onCreateViewHolder maps every type other than 0 to the plain card layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AccountModel -> 0
            else -> 12
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_card_item, parent, false)
                // Binds the layout by hand; the id of the first missing child is reported
                var missingId = R.id.imgHide
                run {
                    val imgHide = ViewBindings.findChildViewById(view, R.id.imgHide) as AppCompatImageView? ?: return@run
                    missingId = R.id.imgProviderLogo
                    val imgProviderLogo = ViewBindings.findChildViewById(view, R.id.imgProviderLogo) as AppCompatImageView? ?: return@run
                    missingId = R.id.layoutConsentDays
                    val layoutConsentDays = ViewBindings.findChildViewById(view, R.id.layoutConsentDays) as LinearLayout? ?: return@run
                    missingId = R.id.layoutExpireAt
                    val layoutExpireAt = ViewBindings.findChildViewById(view, R.id.layoutExpireAt) as LinearLayout? ?: return@run
                    missingId = R.id.txtCardNum
                    val txtCardNum = ViewBindings.findChildViewById(view, R.id.txtCardNum) as TextView? ?: return@run
                    missingId = R.id.txtClientName
                    val txtClientName = ViewBindings.findChildViewById(view, R.id.txtClientName) as TextView? ?: return@run
                    missingId = R.id.txtConsentDays
                    val txtConsentDays = ViewBindings.findChildViewById(view, R.id.txtConsentDays) as TextView? ?: return@run
                    missingId = R.id.txtExpireAt
                    val txtExpireAt = ViewBindings.findChildViewById(view, R.id.txtExpireAt) as TextView? ?: return@run
                    missingId = R.id.txtNature
                    val txtNature = ViewBindings.findChildViewById(view, R.id.txtNature) as TextView? ?: return@run
                    missingId = R.id.txtSchema
                    val txtSchema = ViewBindings.findChildViewById(view, R.id.txtSchema) as TextView? ?: return@run
                    missingId = R.id.txtStatus
                    val txtStatus = ViewBindings.findChildViewById(view, R.id.txtStatus) as TextView? ?: return@run
                    val binding = AccountBinding(
                        view as CardView, imgHide, imgProviderLogo, layoutConsentDays, layoutExpireAt,
                        txtCardNum, txtClientName, txtConsentDays, txtExpireAt, txtNature, txtSchema, txtStatus
                    )
                    // run is inline, so this return leaves onCreateViewHolder itself; the throw
                    // below is reached only when some lookup in the block returned null.
                    return AccountViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_imp, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root is cast to CardView, so item_card_imp must have a CardView as its root
                // or this throws ClassCastException.
                CardViewHolder(CardBinding(view as CardView))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AccountViewHolder is bound; the plain card holder from view type 12 keeps its
        // inflated content, and the model check below skips rows whose item is not an
        // AccountModel.
        when (val a = holder as BaseViewHolder<*, *>) {
            is AccountViewHolder -> {
                if (items[position] is AccountModel) {
                    (a as AccountViewHolder).selected = hidden
                    val item = items[position] as AccountModel
                    // Throws ClassCastException if the adapter's callback is not an
                    // AccountActionCallback, before any view is touched.
                    val callback = callback as AccountActionCallback
                    val binding = a.binding
                    binding.txtSchema.text = item.providerName
                    binding.txtNature.text = when (item.nature) {
                        "savings" -> "Savings Account"
                        "credit_card" -> "Credit Card"
                        "account" -> "Account"
                        else -> "Card"
                    }

                    val extra = item.extra
                    // Preference order is sort code and account number joined by a space, then
                    // either alone, then the account name, then empty; sort code 10-20-30 with
                    // account number 4567 gives 10-20-30 4567, and without extra only the name or
                    // empty is possible.
                    binding.txtCardNum.text = if (extra != null) {
                        when {
                            !extra.sortCode.isNullOrEmpty() && !extra.accountNumber.isNullOrEmpty() ->
                                extra.sortCode + " " + extra.accountNumber
                            !extra.sortCode.isNullOrEmpty() -> extra.sortCode
                            !extra.accountNumber.isNullOrEmpty() -> extra.accountNumber
                            !item.name.isNullOrEmpty() -> item.name
                            else -> ""
                        }
                    } else if (!item.name.isNullOrEmpty()) {
                        item.name
                    } else {
                        ""
                    }

                    val clientExtra = item.extra
                    if (clientExtra != null) {
                        binding.txtClientName.text =
                            if (clientExtra.clientName.isNullOrEmpty()) "" else clientExtra.clientName
                    } else {
                        binding.txtClientName.text = ""
                    }

                    val logoUrl = item.logoUrl
                    val logo = if (logoUrl.isNullOrEmpty()) {
                        "https://d1uuj3mi6rzwpm.cloudfront.net/logos/providers/xf/placeholder_global.svg"
                    } else {
                        item.logoUrl ?: ""
                    }
                    binding.imgProviderLogo.loadImage(logo)

                    val txtStatus = binding.txtStatus
                    val layoutExpireAt = binding.layoutExpireAt
                    val layoutConsentDays = binding.layoutConsentDays
                    // Each path below sets the status and expiry views' visibility explicitly,
                    // because the holder may be reused from a row in a different state.
                    if (a.selected) {
                        txtStatus.gone()
                        layoutExpireAt.gone()
                    } else {
                        // The status label appears for any status other than exactly active;
                        // expiry is only worked out for active accounts with a consent whose
                        // expires_at is non-empty.
                        txtStatus.setVisible(item.status != "active")
                        var shown = false
                        if (item.status == "active" && item.consent != null) {
                            val expiresAt = item.consent?.expires_at
                            if (!expiresAt.isNullOrEmpty()) {
                                // Locale.ENGLISH fixes how the digits are parsed regardless of
                                // device locale, and the time zone is the device default; text not
                                // matching the pattern makes parse throw ParseException.
                                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                                val date = format.parse(item.consent?.expires_at ?: "")
                                val now = Date()
                                var text = ""
                                if (now.before(date)) {
                                    val left = (date?.time ?: 0L) - now.time
                                    // DAYS.convert truncates toward zero, so 10 days and 23 hours
                                    // left gives 10, shown as "10 days left!" in the expiry
                                    // layout, while 11 days gives "11 days" in the consent-days
                                    // layout.
                                    val days = TimeUnit.DAYS.convert(left, TimeUnit.MILLISECONDS).toInt()
                                    layoutExpireAt.setVisible(days <= 10)
                                    layoutConsentDays.setVisible(days > 10)
                                    text = "$days" + if (days <= 10) " days left!" else " days"
                                } else if (now.after(date)) {
                                    layoutExpireAt.show()
                                    layoutConsentDays.gone()
                                    text = "Expired"
                                } else {
                                    layoutExpireAt.gone()
                                    layoutConsentDays.gone()
                                }
                                // The same text goes to both labels; the visibility set above
                                // decides which one the user sees.
                                binding.txtExpireAt.text = text
                                binding.txtConsentDays.text = text
                                shown = true
                            }
                        }
                        // shown stays false for non-active accounts, a missing consent or an empty
                        // expires_at, and both layouts are then hidden so a reused holder does not
                        // show an older expiry.
                        if (!shown) {
                            layoutExpireAt.gone()
                            layoutConsentDays.gone()
                        }
                    }

                    val hide = item.isHide
                    // Only isHide equal to 1 picks ic_password_off; null and every other value
                    // pick ic_password_on.
                    val hideIcon = if (hide == null || hide != 1) R.drawable.ic_password_on else R.drawable.ic_password_off
                    binding.imgHide.setImageResource(hideIcon)
                    binding.imgHide.setOnClickListener(ActionClickListener2(callback, 1, a))
                    txtStatus.setOnClickListener(ItemClickListener(callback, a, 1))
                    layoutExpireAt.setOnClickListener(ActionClickListener3(callback, 1, a))
                }
            }
        }
    }

}
