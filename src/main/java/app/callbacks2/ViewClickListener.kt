/*
 * Routes clicks from many screens, dialogs, fragments and a binding through one
 * View.OnClickListener. The constructor's kind picks a branch in onClick, and that branch casts
 * target to the one type it expects and acts on it. Most branches start another activity, update
 * selection buttons and reload data, or dismiss a dialog. The instance holds no state of its own:
 * each branch reads and writes only fields of target, so target has to be live when the click
 * arrives.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsLogger
import app.binding.CardInfoBinding
import app.common.applyRoundedBackground
import app.common.openCustomTab
import app.common.pickImage
import app.common.setTextColorRes
import app.dialogs.AppSectionInfoDialog
import app.dialogs.ConvertPremiumPointsDialog
import app.dialogs.ReferInfoDialog
import app.util.AppUtils
import app.ui.DailySpinFragment
import app.ui.DailySpinFragment2
import app.ui.InquiryFragment2
import app.ui.MainFragment
import app.ui.RewardedAdCallback
import app.ui.TransactionFilterSheet
import app.ui.VoucherListFragment
import app.ui.VoucherListFragment2
import app.support.gone
import app.support.show
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.model.NoticeTypeEnum
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.model.WalkThroughModel
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BranchReviewActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.BusinessMapsActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.ReviewActivity
import com.obroren.daali.ui.activity.WalkThroughActivity

// Shared click handler: [kind] selects the screen, [target] is the object that owns the clicked view.
class ViewClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a kind paired with the wrong target type throws
     * ClassCastException on the first click. The view v is used only by the fallback branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as BusinessDetailsActivity

                // The comparison is against the string "1". When businessData or details is null
                // the result is not true, so the review path runs instead.
                if (activity.businessData?.details?.clickToEarn == "1") {
                    activity.openWebsite()
                } else {
                    // Null ids and names become empty strings, so the review screen always gets
                    // all three extras.
                    val businessId = activity.businessId ?: ""
                    val businessName = activity.businessData?.details?.name ?: ""
                    val branchId = activity.businessData?.details?.branchId ?: ""
                    val intent = Intent(activity, BranchReviewActivity::class.java)
                        .putExtra("business_id", businessId)
                        .putExtra("branch_id", branchId)
                        .putExtra("business_name" , businessName)
                    activity.startActivity(intent)
                }
            }

            // Routing back through the dispatcher lets any registered back callbacks run before
            // the activity closes.
            1 -> (target as BusinessMapsActivity).onBackPressedDispatcher.onBackPressed()

            2 -> {
                val activity = target as GiftWalletDetailsActivity
                val detail = activity.walletItem
                if (detail != null) {
                    // Only the two listed model types carry a balance URL. Any other item, or a
                    // null balanceUrl, gives an empty string and nothing opens.
                    val url = when (detail) {
                        is GiftVoucherTransModel -> detail.balanceUrl.orEmpty()
                        is PurchasedGiftCardModel -> detail.balanceUrl.orEmpty()
                        else -> ""
                    }
                    if (url.isNotEmpty()) activity.openCustomTab(url)
                }
            }
            3 -> {
                val activity = target as InviteFriendActivity
                // Leaving early while a fetch is running keeps the tab switch and the page reset
                // from racing the request in flight.
                if (activity.isLoading) return
                activity.friendListType = "complete"
                activity.binding.btnPending.apply {
                    isEnabled = true
                    background = null
                    setTextColorRes(R.color.colorWhite)
                }
                // The selected tab is disabled and drawn rounded, so tapping it again does
                // nothing. The other tab is enabled with no background.
                activity.binding.btnComplete.apply {
                    isEnabled = false
                    applyRoundedBackground()
                    setTextColorRes(R.color.colorPrimary)
                }
                // The row resets to 0 before fetchFriendList, so the completed list loads from its
                // first page instead of the pending list's offset.
                activity.pagination.currentRow = 0
                activity.fetchFriendList()
            }

            4 -> {
                val activity = target as LuckyWheelActivity
                // Clicks are ignored once backHandled is set, so no fragment is shown during a
                // back transition.
                if (activity.backHandled) return
                activity.showFragment(DailySpinFragment2())
                activity.binding.btnDaaliPoint.apply {
                    isEnabled = true
                    background = null
                    setTextColorRes(R.color.colorWhite)
                }
                activity.binding.btnGiftCard.apply {
                    isEnabled = false
                    applyRoundedBackground()
                    setTextColorRes(R.color.colorPrimary)
                }
            }

            5 -> {
                val activity = target as NotificationsSettingActivity

                // The switch's current checked state is read at click time, so the value sent
                // matches what the switch shows after the tap.
                val isChecked = activity.binding.weeklyEmailSwitch.isChecked

                activity.updateNotificationSetting(NoticeTypeEnum.WeeklyTransactionEmail.typeName(), isChecked)
            }

            6 -> {
                val activity = target as ReviewActivity
                // The result of pickImage is stored on the activity and replaces any image chosen
                // earlier.
                activity.selectedImage =
                    activity.pickImage(activity.imagePicker)
            }

            7 -> {
                val activity = target as WalkThroughActivity

                val vp = activity.binding.viewPager as ViewPager

                // With four WalkThroughModel entries the pages are 0 to 3. At page 2 the pager
                // moves to 3 and the indicator updates. At page 3 the walkthrough finishes.
                if (vp.currentItem < WalkThroughModel.values().size - 1) {
                    // The ++ assigns currentItem plus one through the pager's setter, which
                    // changes the page.
                    vp.currentItem++
                    activity.updateIndicator(vp.currentItem)
                } else {
                    activity.finishWalkThrough()
                }

            }

            8 -> {
                val dialog = target as AppSectionInfoDialog
                dialog.dismiss()
            }

            9 -> {
                val dialog = target as ConvertPremiumPointsDialog

                // Both selections are turned into strings before onConvert. The dialog is
                // dismissed only after onConvert returns, so the callback runs while the dialog is
                // still showing.
                val selectedStandard = dialog.selectedStandard.toString()
                val selectedPremium = dialog.selectedPremium.toString()

                dialog.onConvert(selectedStandard, selectedPremium)
                dialog.dismiss()
            }

            10 -> {
                (target as ReferInfoDialog).dismiss()
            }

            11 -> {
                val binding = target as CardInfoBinding
                // Visibility decides the direction. A visible text collapses and the arrow turns
                // to 90 degrees. A hidden one expands and the arrow goes back to 0.
                val isVisible = binding.txtCardInfo5.visibility == View.VISIBLE
                val tr = if (isVisible) {
                    AppUtils.collapse(binding.txtCardInfo5)
                    90f
                } else {
                    AppUtils.expand(binding.txtCardInfo5)
                    0f
                }
                AppUtils.rotate(binding.btnCardInfo5, tr)
            }

            12 -> {
                val fragment = target as DailySpinFragment
                // Nothing happens until spin details are loaded, so no progress or ad-request flag
                // is set without them.
                if (fragment.spinViewModel.luckySpinDetails.value == null) return
                fragment.showProgress(true)
                fragment.spinViewModel.setAdRequested(true)
                val binding = fragment.binding

                // The progress indicator and the ad-requested flag are set before this check. The
                // spin button is disabled and an ad load starts only when the binding exists.
                if (binding != null) {
                    binding.txtGoogleAdSpin.gone()
                    binding.txtGoogleNoAd.gone()
                    (binding.progressBarGoogle as ProgressBar).show()
                    (binding.btnGoogleAdSpin as LinearLayout).isEnabled = false

                    // A load starts only when adCompany equals one of these two strings and
                    // placementId is not null. RewardedAdCallback gets the fragment to handle the
                    // result.
                    if (fragment.adCompany == "admod" || fragment.adCompany == "admob") {
                        fragment.placementId?.let {
                            RewardedInterstitialAd.load(
                                fragment.requireContext(),
                                it,
                                AdRequest.Builder().build(),
                                RewardedAdCallback(fragment)
                            )
                        }
                    }
                }
            }

            13 -> {
                val fragment = target as MainFragment
                val context = fragment.requireContext()
                // The "offer" argument is passed to MainActivity's launcher intent.
                fragment.startActivity(MainActivity.Launcher.createIntent(context, "offer"))
            }

            14 -> {
                val fragment = target as VoucherListFragment

                fragment.listener.openViewDetails(3)
                val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                // The analytics event is logged after openViewDetails has been called on the
                // listener.
                AnalyticsLogger.logEvent("value", "instant gift card", analytics, "view_all")
            }

            15 -> {
                val fragment = target as VoucherListFragment2
                // The add-goal screen opens first, then the click is logged to analytics.
                fragment.openAddGoal(true)
                val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                AnalyticsLogger.logEvent("value", "click", analytics, "add_goal")
            }

            16 -> {
                val fragment = target as InquiryFragment2
                fragment.startActivity(Intent(fragment.requireContext(), BecomeDaaliAmbassador::class.java))
            }

            else -> {
                // Every kind outside 0 to 16, including negative values, comes here. It opens the
                // date picker for the filter's end date, anchored on the clicked view.
                val sheet = target as TransactionFilterSheet
                sheet.showDatePicker(v, sheet.filter.to, 2)
            }
        }
    }
}
