/*
 * Routes click events for many screens through one listener: the integer action chosen at
 * construction selects a branch, and target is cast to the type that branch expects. Each pairing
 * of code and target must match, or the cast throws ClassCastException at click time. Branches do
 * one of several things: call a method on the target screen, toggle an expandable section and
 * rotate its arrow, or check a dialog's text field before handing it to the dialog's callback.
 * Others open an activity or an info dialog, or clear a search field. Any code outside 0 to 12
 * falls to the rating view branch, which sets the rating to 3.
 */
package app.callbacks2

import app.support.gone
import app.support.show
import android.content.Intent
import android.view.View
import app.binding.EnquiryFormBinding
import app.binding.SearchBarBinding
import app.dialogs.AppSectionInfoDialog
import app.dialogs.DeleteAccountDialog
import app.dialogs.GiftPurchaseDialog
import app.dialogs.VerifyPasswordDialog
import app.ui.GiftCardFragment
import app.ui.InquiryListFragment
import app.ui.InstantGiftCardFragment
import app.ui.MainFragment
import app.ui.VoucherListFragment2
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.utils.customview.CustomRatingView
import app.utils.AppUtils

/**
 * Both properties are fixed at construction. Target is kept as Any and only cast inside onClick,
 * so a wrong pairing shows up on the click, not when the listener is attached.
 */
class ActionClickListener2(val action: Int, val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {


            0 -> {
                // Code 0 expects a BusinessDetailsActivity and passes the click to its
                // openWebsite.
                val activity = target as BusinessDetailsActivity
                activity.openWebsite()
            }

            1 -> {
                val activity = target as CheckoutGiftActivity
                // The quantity rises by one only when a gift is loaded, yet bindGiftDetails runs
                // either way, so the screen is redrawn from whatever state exists.
                activity.businessGift?.let {
                    it.qty += 1
                }
                activity.bindGiftDetails()
            }

            2 -> {
                val activity = target as InviteFriendActivity
                val binding = activity.binding
                // Current visibility decides the direction: a visible section is hidden and its
                // arrow goes back to 0 degrees; otherwise the section is shown and the arrow turns
                // to 270 degrees.
                if (binding.layoutPending.visibility == View.VISIBLE) {
                    binding.layoutPending.gone()
                    AppUtils.rotate(binding.ivDown, 0f)
                } else {
                    binding.layoutPending.show()
                    AppUtils.rotate(binding.ivDown, 270f)
                }
            }

            3 -> {
                val activity = target as UserSettingActivity
                val binding = activity.binding
                // Same toggle as code 2, applied to the email verification section and its own
                // arrow.
                if (binding.layoutVerifyEmail.visibility == View.VISIBLE) {
                    binding.layoutVerifyEmail.gone()
                    AppUtils.rotate(binding.ivDownVerifyEmail, 0f)
                } else {
                    binding.layoutVerifyEmail.show()
                    AppUtils.rotate(binding.ivDownVerifyEmail, 270f)
                }
            }

            4 -> {
                val dialog = target as GiftPurchaseDialog
                // The callback runs first, then the dialog is dismissed.
                dialog.listener.onGiftConfirmed()
                dialog.dismiss()
            }

            5 -> {
                val dialog = target as DeleteAccountDialog
                val binding = dialog.binding
                val remark = binding.edtRemark.text.toString()
                // An empty remark shows a toast and leaves the dialog open. Only isEmpty is
                // checked, so a remark made of a single space is passed on to the callback.
                if (remark.isEmpty()) {
                    AppUtils.showToast(dialog.context, "Please insert remark.")
                } else {
                    dialog.callback.onConfirm(remark)
                    dialog.dismiss()
                }
            }

            6 -> {
                val dialog = target as VerifyPasswordDialog
                val binding = dialog.binding
                val password = (binding.edtPassword as TextInputEditText).text.toString()
                // Same rule as code 5: an empty password keeps the dialog open, while a non-empty
                // one goes to the listener and the dialog closes.
                if (password.isEmpty()) {
                    AppUtils.showToast(dialog.context, "Please insert your current Password.")
                } else {
                    dialog.listener.onPasswordVerified(password)
                    dialog.dismiss()
                }
            }

            7 -> {
                val fragment = target as GiftCardFragment
                fragment.listener.onGiftCardClick()
            }

            8 -> {
                val fragment = target as InstantGiftCardFragment
                fragment.startActivity(Intent(fragment.requireContext(), BecomeDaaliAmbassador::class.java))
            }

            9 -> {
                val fragment = target as MainFragment
                val context = fragment.requireContext()
                // Codes 9 and 10 open the same info dialog with different key pairs. Both take the
                // context from requireContext, which throws if the fragment is not attached.
                AppSectionInfoDialog(context, "featured", "featured_info").show()
            }

            10 -> {
                val fragment = target as VoucherListFragment2
                val context = fragment.requireContext()
                AppSectionInfoDialog(context, "your_goals", "your_goals_info").show()
            }

            11 -> {
                val fragment = target as InquiryListFragment
                fragment.listener.onActionClicked()
            }

            12 -> {
                val binding = target as EnquiryFormBinding
                // The form binding's button field is cast to a search bar binding. Clearing only
                // runs when the text exists and is non-empty, so an already empty field is left
                // alone.
                val searchBinding = binding.button as SearchBarBinding
                searchBinding.txtSearch.text?.let {
                    if(it.isNotEmpty()) searchBinding.txtSearch.text?.clear()
                }
            }

            else -> {
                (target as CustomRatingView).setRating(3)
            }

        }
    }
}
