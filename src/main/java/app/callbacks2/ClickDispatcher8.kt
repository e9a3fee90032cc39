/*
 * Handles click events from many screens through one listener. The integer kind picks a branch,
 * and target is cast to the screen or widget type that branch expects. A kind paired with a target
 * of another type throws ClassCastException at click time. Each branch works through its target:
 * it dismisses dialogs, goes back, shows popup menus, starts activities, toggles an expandable
 * section or switches a list filter. Kinds outside 0 to 17 match no branch and do nothing.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.obroren.daali.R
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.LegalActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.fragment.LoginFragment
import com.obroren.daali.utils.customview.CustomRatingView
import app.dialogs.AppSectionInfoDialog
import app.dialogs.DeleteAccountDialog
import app.dialogs.GiftPurchaseDialog
import app.dialogs.VerifyPasswordDialog
import app.ui.ContactUsFragment
import app.ui.ExperienceListFragment
import app.ui.GiftCardFragment
import app.ui.GiftVoucherListFragment
import app.ui.InquiryListFragment
import app.ui.InstantGiftCardFragment
import app.ui.MainFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment2
import app.presenter.DevicesLambda
import helpers.AppUtils
import helpers.NetworkUtils
import presenters.ContactPresenterHost

class ClickDispatcher8(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind is fixed at construction, so every click on one instance runs the same branch
        // against the same target.
        when (this.kind) {
            0 -> {
                val bdaCallPhone = target as BusinessDetailsActivity
                // Dials whatever number the activity already stored in pendingPhone; the listener
                // supplies no number of its own.
                bdaCallPhone.callPhone(bdaCallPhone.pendingPhone)
            }

            1 -> {
                val bdaCallPhone = target as CheckoutGiftActivity

                // Quantity never drops below 1: 3 becomes 2, while 1 stays 1. The null check skips
                // the decrement when no gift is loaded.
                if (bdaCallPhone.businessGift != null && bdaCallPhone.businessGift!!.qty > 1) {
                    bdaCallPhone.businessGift!!.qty = bdaCallPhone.businessGift!!.qty - 1
                }
                // Rebinding runs even when nothing changed, so the shown details always match the
                // model after a tap.
                bdaCallPhone.bindGiftDetails()
            }

            2 -> {
                val bdaCallPhone = target as PinCodeActivity
                bdaCallPhone.checkBiometricAvailability()
            }

            3 -> {
                val bdaCallPhone = target as UserSettingActivity

                bdaCallPhone.apply {
                    val cPhone = binding

                    // The section's visibility serves as the toggle state. A visible section
                    // collapses with its arrow back at 0 degrees. A hidden one expands with the
                    // arrow turned to 270.
                    if (cPhone.layoutManageDevice.visibility == View.VISIBLE) {
                        AppUtils.collapse(cPhone.layoutManageDevice)
                        AppUtils.rotate(cPhone.ivDownManageDevice, 0F)
                    } else {
                        AppUtils.expand(cPhone.layoutManageDevice)
                        AppUtils.rotate(cPhone.ivDownManageDevice, 270F)

                        // Devices are fetched the first time the section is expanded
                        if (devices.isEmpty()) {
                            (deviceLoader.start())
                            // The presenter must be a ContactPresenterHost. Its view supplies the
                            // context used for the network check and the device id.
                            val cpPhone = presenter as ContactPresenterHost
                            val activityPhone = cpPhone.view
                            val finActivity = activityPhone.getViewContext()

                            val validityPhone = NetworkUtils.isNetworkAvailable(finActivity)
                            // When offline, the notice appears only if the view is still active,
                            // and onClick returns before any query is made.
                            if (!validityPhone) {
                                if (activityPhone.isActive()) {
                                    NetworkUtils.showNoNetwork(finActivity)
                                }
                                return
                            }

                            val deviceIdPhone = AppUtils.getDeviceId(finActivity)

                            // The device request is handed to the user-name query as a
                            // DevicesLambda, which carries the presenter and this device's id.
                            cpPhone.userDataSource.queryUserName(
                                DevicesLambda(
                                    cpPhone, deviceIdPhone
                                )
                            )
                        }
                    }
                }
            }

            4 -> {
                val bzClick = target as GiftPurchaseDialog
                bzClick.dismiss()
            }

            5 -> {
                val bzClick = target as DeleteAccountDialog
                bzClick.dismiss()
            }

            6 -> {
                val bzClick = target as VerifyPasswordDialog
                bzClick.dismiss()
            }

            7 -> {
                val bzClick = target as ContactUsFragment
                // Closing is handed to the fragment's listener rather than done by the fragment
                // itself.
                bzClick.listener.closeScreen()
            }

            8 -> {
                val bzClick = target as ExperienceListFragment
                // Going through the back dispatcher runs any registered back callbacks, the same
                // as a system back press.
                bzClick.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            9 -> {
                val bzClick = target as GiftVoucherListFragment
                bzClick.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            10 -> {
                val bzClick = target as GiftCardFragment
                // Shows a popup the fragment built earlier, so popupMenu must be set up before the
                // first tap.
                bzClick.popupMenu.show()
            }

            11 -> {
                val bzClick = target as InstantGiftCardFragment
                bzClick.popup.show()
            }

            12 -> {
                val bzClick = target as LoginFragment
                bzClick.requireContext().let { ctx ->
                    bzClick.startActivity(
                        Intent(ctx, LegalActivity::class.java)
                            .putExtra("action", "PrivacyPolicy")
                    )
                }
            }

            13 -> {
                val bzClick = target as MainFragment
                bzClick.requireContext().let { ctx ->
                    bzClick.startActivity(Intent(ctx, SaltEdgeConnectionActivity::class.java))
                }
            }

            14 -> {
                val bzClick = target as VoucherListFragment2
                bzClick.requireContext().let { ctx ->
                    AppSectionInfoDialog(
                        ctx, "most_populars", "most_populars_info"
                    ).show()
                }
            }

            15 -> {
                val bzClick = target as InquiryListFragment

                // Switches the list to the "open" status
                if (bzClick.status != "open") {
                    // If the binding is null, nothing changes, not even status. A tap while the
                    // list is already open also does nothing.
                    bzClick.binding?.let { ctx ->
                        ctx.btnOpen.apply {
                            // The selected button is disabled and drawn with a white rounded
                            // background and primary text. btnClosed is enabled with no background
                            // and white text, so the two buttons always show opposite states.
                            isEnabled = false

                            background = ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.bg_edit_round_corner_white,
                                bzClick.requireActivity().theme
                            )

                            setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.colorPrimary,
                                    bzClick.requireActivity().theme
                                )
                            )
                        }

                        ctx.btnClosed.apply {
                            isEnabled = true
                            background = null
                            setTextColor(
                                bzClick.requireActivity().getColor(R.color.colorWhite)
                            )
                        }

                        bzClick.status = "open"
                        // Paging restarts at row 0 before the load, so the open list starts from
                        // its first row rather than from the closed list's offset.
                        bzClick.pagination.currentRow = 0
                        bzClick.loadInquiries()
                    }
                }
            }

            16 -> {
                val bzClick = target as SettingFragment

                val profile = bzClick.profile
                // Navigation happens only once a profile is loaded and its emailVerify holds
                // anything other than "1". A null profile does nothing.
                if (profile != null && profile.emailVerify != "1")
                    bzClick.listener.navigateToVerifyMailDetails()
            }

            17 -> { (target as CustomRatingView).setRating(4) }
            // R8 also merged here a click listener of the TapResearch SDK; it runs inside that SDK.
        }
    }
}
