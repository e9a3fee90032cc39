/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The constructor pairs
 * an integer case number with a target object, and onClick casts that target to the type the case
 * expects, then reads its bindings or calls its methods. The cases cover back navigation, clearing
 * a search, submitting a coupon, confirming a redeem, switching tabs, expanding sections, dialog
 * buttons, saving an image and opening a date picker. If id and target type do not match, the
 * click fails with ClassCastException, and an id outside 0 to 20 does nothing. The private
 * extension properties at the end give the binding buttons the tab names that cases 4 and 5 use.
 */
package app.callbacks2

import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.NoticeTypeEnum
import com.obroren.daali.model.VoucherTransModel
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.BusinessMapsActivity
import com.obroren.daali.ui.activity.CouponActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import app.analytics.AnalyticsLogger
import app.binding.CardInfoBinding
import app.common.applyRoundedBackground
import app.common.setTextColorRes
import app.dialogs.ConvertPremiumPointsDialog
import app.dialogs.MessageDialog
import app.dialogs.PointsInfoDialog
import app.binding.InviteFriendBinding
import app.binding.LuckyWheelBinding
import app.presenter.CouponSubmitLambda
import app.ui.BitmapSaveTarget
import app.ui.CardTransactionsFragment
import app.ui.DailySpinFragment
import app.ui.ImageViewerFragment
import app.ui.InquiryFragment2
import app.ui.MainFragment
import app.ui.DateFilterFragment
import app.ui.TransactionFilterSheet
import app.ui.VoucherListFragment2
import app.util.AppUtils
import app.util.NetworkUtils
import app.util.NeutralClickListener
import app.util.PositiveClickListener
import app.binding.PendingBinding
import app.presenter.CouponPresenter

/**
 * The id chooses the branch in onClick, and target must be an instance of the type that branch
 * casts to; neither value is checked when the listener is built.
 */
class ClickDispatcher4(
    val id: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is used only by case 20, where it is passed on to the date picker.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> (target as BusinessDetailsActivity).onBackPressedDispatcher.onBackPressed()
            1 -> {
                val mapsActivity = target as BusinessMapsActivity
                // An empty search box ends the click at once. Otherwise the text is cleared, and
                // resetSearch runs only if a filter was active; isFiltering is set to false first,
                // so one active filter triggers one reset.
                val isEmpty = mapsActivity.binding.txtSearch.text.isNullOrEmpty()
                if (isEmpty) {
                    return
                }
                mapsActivity.binding.txtSearch.text.clear()
                if (mapsActivity.isFiltering) {
                    mapsActivity.isFiltering = false
                    mapsActivity.resetSearch()
                }
            }
            2 -> {
                val couponActivity = target as CouponActivity
                val presenter = couponActivity.presenter as CouponPresenter
                val codeEntry = (couponActivity.binding.btnFilter as TextInputEditText).text.toString()
                val view = presenter.view
                val isEmpty = codeEntry.isEmpty()
                // An empty code shows the empty-code error and skips the network check. A
                // non-empty code needs a network; without one, the no-network message appears only
                // while the view is still active, and the claim stops.
                if (!isEmpty) {
                    val hasNetwork = NetworkUtils.isNetworkAvailable(view.getViewContext())
                    if (!hasNetwork) {
                        if (view.isActive()) {
                            NetworkUtils.showNoNetworkMessage(view.getViewContext())
                        }
                        return
                    }
                    // Loading is turned on before the asynchronous user-name query.
                    // CouponSubmitLambda holds the presenter, the code and the token, so the claim
                    // goes on when that query answers.
                    view.setLoading(true)
                    val token = AppUtils.getToken(view.getViewContext())
                    // The raw entered code is logged as the VALUE parameter of the claim event.
                    FirebaseAnalytics.getInstance(view.getViewContext()).logEvent("Coupon_claim", Bundle().apply { putString(FirebaseAnalytics.Param.VALUE, codeEntry) })
                    presenter.userDataSource.queryUserName(
                        CouponSubmitLambda(presenter, codeEntry, token)
                    )
                    return
                } else {
                    view.showEmptyCodeError()
                    return
                }
            }
            3 -> {
                val walletActivity = target as GiftWalletDetailsActivity
                val voucherData = walletActivity.voucherData
                // Only VoucherTransModel data can be redeemed here; any other type, or null,
                // returns without showing a dialog.
                val isMatch = voucherData is VoucherTransModel
                if (!isMatch) {
                    return
                }
                // Ask for confirmation before redeeming
                val callback = GiftWalletBackCallback(walletActivity, voucherData as VoucherTransModel)
                // The Cancel (neutral) and Redeem (positive) listeners both wrap the same
                // GiftWalletBackCallback, so one object handles either answer.
                val dialogBuilder = AlertDialog.Builder(walletActivity)
                dialogBuilder.setTitle("Would you like to redeem?")
                dialogBuilder.setMessage("Once you clicked ok you will get 1 min to show this to the counter. Please be ready and only click redeem.")
                dialogBuilder.setNeutralButton("Cancel", NeutralClickListener(callback))
                dialogBuilder.setPositiveButton("Redeem", PositiveClickListener(callback))
                dialogBuilder.create().show()
            }
            4 -> {
                val inviteActivity = target as InviteFriendActivity
                // Clicks are ignored while a list load is running, so the tab cannot change during
                // a fetch.
                val isLoading = inviteActivity.isLoading
                if (isLoading) {
                    return
                }
                // The list type is set before fetchFriendList runs. The pending tab is then
                // disabled and styled as selected, and the friends tab is re-enabled with its
                // background removed.
                inviteActivity.friendListType = "pending"
                with(inviteActivity.binding.tabPending) {
                    this.isEnabled = false
                    this.applyRoundedBackground()
                    this.setTextColorRes(R.color.colorPrimary)
                }
                with(inviteActivity.binding.tabFriends) {
                    this.isEnabled = true
                    this.background = null
                    this.setTextColorRes(R.color.colorWhite)
                }
                // Resetting the row counter to 0 makes the fetch start the pending list from its
                // first page instead of continuing from the previous tab's position.
                inviteActivity.pagination.currentRow = 0
                inviteActivity.fetchFriendList()
            }
            5 -> {
                val spinActivity = target as LuckyWheelActivity
                // While backHandled is true the click does nothing. Otherwise a new
                // DailySpinFragment is shown, the first tab is styled as selected and disabled,
                // and the second tab is re-enabled.
                val backHandled = spinActivity.backHandled
                if (backHandled) {
                    return
                }
                spinActivity.showFragment(DailySpinFragment())
                with(spinActivity.binding.btnFirst) {
                    this.isEnabled = false
                    this.applyRoundedBackground()
                    this.setTextColorRes(R.color.colorPrimary)
                }
                with(spinActivity.binding.btnSecond) {
                    this.isEnabled = true
                    this.background = null
                    this.setTextColorRes(R.color.colorWhite)
                }
            }
            6 -> {
                val settingsActivity = target as NotificationsSettingActivity
                val isChecked = settingsActivity.binding.switchTransactionEmail.isChecked
                // The switch's checked state after the click is sent as the new setting for the
                // TransactionEmail notice type.
                settingsActivity.updateNotificationSetting(NoticeTypeEnum.TransactionEmail.typeName(), isChecked)
            }
            7 -> {
                val accountActivity = target as UserSettingActivity
                // This is a visibility toggle. A hidden section expands and its arrow turns to 270
                // degrees; a visible one collapses and the arrow returns to 0. Case 8 follows the
                // same pattern.
                val isVisible = accountActivity.binding.layoutPasswordChange.visibility == View.VISIBLE
                if (!isVisible) {
                    AppUtils.expand(accountActivity.binding.layoutPasswordChange)
                    AppUtils.rotate(accountActivity.binding.ivDownPassword, 270.0f)
                } else {
                    AppUtils.collapse(accountActivity.binding.layoutPasswordChange)
                    AppUtils.rotate(accountActivity.binding.ivDownPassword, 0.0f)
                }
            }
            8 -> {
                val referBinding = target as PendingBinding
                val isVisible = referBinding.layoutPending.visibility == View.VISIBLE
                if (!isVisible) {
                    AppUtils.expand(referBinding.layoutPending)
                    AppUtils.rotate(referBinding.ivDown, 270.0f)
                } else {
                    AppUtils.collapse(referBinding.layoutPending)
                    AppUtils.rotate(referBinding.ivDown, 0.0f)
                }
            }
            9 -> {
                val messageDialog = target as MessageDialog
                // The positive callback runs before the dialog is dismissed, so the listener acts
                // while the dialog still exists.
                messageDialog.listener.onPositiveClick()
                messageDialog.dismiss()
            }
            10 -> {
                val convertDialog = target as ConvertPremiumPointsDialog
                // Premium steps down by 100 only when it is above 100, and the standard amount is
                // capped at maxStandard. For example, premium 500 with maxStandard 300 gives
                // premium 400 and standard 300. Premium 250 gives 150 and standard 150.
                if (convertDialog.selectedPremium > 100) {
                    val next = convertDialog.selectedPremium - 100
                    convertDialog.selectedPremium = next
                    convertDialog.selectedStandard = if (convertDialog.maxStandard <= next) {
                        convertDialog.maxStandard
                    } else {
                        next
                    }
                    // Amounts are refreshed only after a change; at 100 or below the click changes
                    // nothing.
                    convertDialog.updateAmounts()
                }
            }
            11 -> {
                val infoDialog = target as PointsInfoDialog
                infoDialog.dismiss()
            }
            12 -> {
                val detailBinding = target as CardInfoBinding
                // The same toggle is used here with other angles: opening rotates the button to 0
                // degrees and closing rotates it to 90.
                val isVisible = detailBinding.txtCardInfo4.visibility == View.VISIBLE
                if (!isVisible) {
                    AppUtils.expand(detailBinding.txtCardInfo4)
                    AppUtils.rotate(detailBinding.btnCardInfo4, 0.0f)
                } else {
                    AppUtils.collapse(detailBinding.txtCardInfo4)
                    AppUtils.rotate(detailBinding.btnCardInfo4, 90.0f)
                }
            }
            13 -> {
                val cardFragment = target as CardTransactionsFragment
                cardFragment.startConnectionFlow()
            }
            14 -> {
                val resetFragment = target as ForgotPasswordFragment
                resetFragment.submit()
            }
            15 -> {
                val zoomFragment = target as ImageViewerFragment
                val imageUrl = zoomFragment.imageUrl
                // requireContext throws IllegalStateException if the fragment is not attached.
                // Glide's result goes to BitmapSaveTarget, which receives the fragment.
                val context = zoomFragment.requireContext()
                // Load the image as a bitmap into the save target
                val requestManager = com.bumptech.glide.Glide.with(context)
                val request = requestManager.asBitmap()
                    .load(imageUrl)
                request.into(BitmapSaveTarget(zoomFragment))
            }
            16 -> {
                val mainFragment = target as MainFragment
                // The detail view is opened with argument 2 before the event is logged through
                // AnalyticsLogger with the strings "campaign" and "view_all".
                mainFragment.listener.openViewDetails(2)
                val context = mainFragment.requireContext()
                val analytics = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logEvent(FirebaseAnalytics.Param.VALUE, "campaign", analytics, "view_all")
            }
            17 -> {
                val voucherFragment = target as VoucherListFragment2
                voucherFragment.openAddGoal(false)
            }
            18 -> {
                val paymentFragment = target as DateFilterFragment
                paymentFragment.hidePaymentSelector()
            }
            19 -> {
                val inquiryFragment = target as InquiryFragment2
                val callback = inquiryFragment.listener
                callback.onInquiryAction()
            }
            20 -> {
                val filterSheet = target as TransactionFilterSheet
                // The filter's current from value is the picker's starting date. The clicked view
                // and the constant 1 are passed along with it.
                val datePicked = filterSheet.filter.from
                filterSheet.showDatePicker(v, datePicked, 1)
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}

// Case 4 styles the invite screen's two list tabs (pending, completed friends), case 5 the spin
// screen's two tabs (daily points, gift card), under these names.
private val InviteFriendBinding.tabPending get() = btnPending
private val InviteFriendBinding.tabFriends get() = btnComplete
private val LuckyWheelBinding.btnFirst get() = btnDaaliPoint
private val LuckyWheelBinding.btnSecond get() = btnGiftCard
