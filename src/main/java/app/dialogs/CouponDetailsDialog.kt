/*
 * Shows one business coupon in a borderless card dialog. onCreate inflates the layout, binds its
 * four required child views into a CardListBinding, then fills it from the coupon and wires the
 * clicks. The description goes to the subtitle, and the title shows either the code or a no-coupon
 * message. The logo is loaded from logoHost and logoPath joined with no separator, so one of them
 * must supply the slash. Tapping the title copies the code through copyCoupon. Tapping the header
 * passes the view to an ActionClickListener before closing.
 */
package app.dialogs

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.AnalyticsEvents
import androidx.cardview.widget.CardView
import app.binding.CardListBinding
import app.common.loadWithProgress
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.BusinessCouponModel
import android.graphics.drawable.ColorDrawable
import app.listeners.AdapterPositionListener

class CouponDetailsDialog(
    context: Context,
    val logoHost: String,
    val logoPath: String,
    val callBack: AdapterPositionListener,
    val coupon: BusinessCouponModel
) : Dialog(context) {

    lateinit var binding: CardListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_coupon_details, null, false)
        // Each lookup throws a NullPointerException naming the missing ID, so a layout without any
        // of these views fails here in onCreate and not later.
        val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        val imgBusinessLogo = ViewBindings.findChildViewById(view, R.id.imgBusinessLogo) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgBusinessLogo))
        val txtCoupon = ViewBindings.findChildViewById(view, R.id.txtCoupon) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtCoupon))
        val txtDiscount = ViewBindings.findChildViewById(view, R.id.txtDiscount) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtDiscount))
        // The layout's root must be a CardView, or this cast throws.
        val root = view as CardView
        binding = CardListBinding(root, btnOk, imgBusinessLogo, txtCoupon, txtDiscount, 0)
        setContentView(root)
        // A transparent window background leaves only the card visible.
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        // A Dialog runs onCreate on its first show, so both events fire once per dialog instance.
        AnalyticsEvents.logScreenView(context, "Coupon_details_dialog", "Coupon_details")
        AnalyticsEvents.logValueEvent(context, "discount_coupon_view", coupon.code)

        (binding.subtitle as TextView).text = coupon.description
        // The code is replaced only when visit is exactly "1" and visitUrl is non-empty. With
        // visit "1" and a null or empty visitUrl, the code still shows.
        binding.title.text = if (coupon.visit == "1" && !coupon.visitUrl.isNullOrEmpty()) "No Coupon Needed!" else coupon.code

        if (coupon.visit == "1" && !coupon.visitUrl.isNullOrEmpty()) {
            // This uses the same test as the title text. In the no-coupon case the title loses the
            // drawables set in the layout.
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        binding.title.setOnClickListener {
            // This copies coupon.code even when the title shows the no-coupon message.
            copyCoupon(context, coupon.code)
        }

        (binding.icon as AppCompatImageView).loadWithProgress(logoHost + logoPath)

        (binding.header as android.view.View).setOnClickListener {
            // OK records the coupon visit and opens its link (action 9), then closes.
            app.callbacks2.ActionClickListener(9, this).onClick(it)
            dismiss()
        }
    }

    /**
     * Puts the code on the clipboard and confirms with a toast, as the coupon list rows do.
     */
    private fun copyCoupon(context: Context, code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("COUPON CODE", code))
        Toast.makeText(context, "Copy to clipboard.", Toast.LENGTH_SHORT).show()
    }
}
