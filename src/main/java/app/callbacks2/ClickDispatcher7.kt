/*
 * Routes clicks from many screens through one listener: the `type` given at construction picks one
 * of sixteen branches (0 to 15), and each branch casts `target` to the class it expects and calls
 * into it. A `target` of the wrong class throws `ClassCastException` on click. A `type` outside 0
 * to 15 does nothing. Most branches forward to one method, toggle a collapsible section, or close
 * a dialog or screen. Branch 1 also checks the network, logs analytics and starts an asynchronous
 * user-name query.
 */
package app.callbacks2

import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.activity.WalkThroughActivity
import com.obroren.daali.ui.fragment.SignUpFragment
import com.obroren.daali.utils.customview.CustomRatingView

import app.presenter.GiftCardPresenter2
import app.presenter.GiftCardSecretLambda
import app.dialogs.AppSectionInfoDialog
import app.dialogs.DealPurchasedDialog
import app.dialogs.RewardInfoDialog
import app.dialogs.VoucherPurchaseDialog
import app.ui.CampaignFragment
import app.ui.CardTransactionsFragment
import app.ui.GiftCardFragment
import app.ui.InstantGiftCardFragment
import app.ui.MainFragment
import app.ui.VoucherListFragment2
import app.util.AppUtils
import app.support.NetworkUtils
import app.counter.AnalyticsLogger
import app.callbacks.VoucherView
import app.callbacks.ActivityView

class ClickDispatcher7(val type: Int, val target: Any) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				val activity = target as BusinessDetailsActivity
				activity.openWebsite()
			}
			1 -> {
				val activity = target as CheckoutGiftActivity
				// The presenter must be a `GiftCardPresenter2` and its view drives every later
				// step. With no `businessGift` the id falls back to an empty string and the amount
				// to 0, and these are still sent on.
				val presenterX = activity.presenter as GiftCardPresenter2
				val giftId = activity.businessGift?.giftCardId ?: ""
				val customAmount = activity.businessGift?.qty ?: 0
				val giftView = presenterX.view
				// When offline, nothing is loaded and the loading state is left untouched; the
				// no-internet notice appears only if the view reports itself active.
				if (!NetworkUtils.isNetworkAvailable(giftView.getViewContext())) {
					if (giftView.isActive()) {
						NetworkUtils.showNoInternet(giftView.getViewContext())
					}
				} else {
					// Loading is switched on before the query starts, and the query then returns
					// through `GiftCardSecretLambda`, which gets the presenter, gift id, amount
					// and access token.
					giftView.setLoading(true)
					val analytics = FirebaseAnalytics.getInstance(giftView.getViewContext())
					AnalyticsLogger.logEvent("value", giftId, analytics, "buy_gift_card_process")
					val uniqueId = AppUtils.getAccessToken(giftView.getViewContext())
					presenterX.userDataSource.queryUserName(GiftCardSecretLambda(presenterX, giftId, customAmount, uniqueId))
				}
			}
			2 -> {
				val activity = target as InviteFriendActivity
				// Current visibility decides the direction: a visible section collapses with the
				// arrow at 0 degrees, any other state expands it with the arrow at 270.
				if (activity.binding.layoutPending.visibility == View.VISIBLE) {
					AppUtils.collapse(activity.binding.layoutPending)
					AppUtils.rotateView(activity.binding.ivDown, 0f)
				} else {
					AppUtils.expand(activity.binding.layoutPending)
					AppUtils.rotateView(activity.binding.ivDown, 270f)
				}
			}
			3 -> {
				val activity = target as UserSettingActivity
				if (activity.binding.layoutChangePhone.visibility == View.VISIBLE) {
					// The phone form is reset only when the section is being closed, before it
					// collapses.
					activity.resetChangePhoneForm()
					AppUtils.collapse(activity.binding.layoutChangePhone)
					AppUtils.rotateView(activity.binding.ivDownChangePhone, 0f)
				} else {
					AppUtils.expand(activity.binding.layoutChangePhone)
					AppUtils.rotateView(activity.binding.ivDownChangePhone, 270f)
				}
			}
			4 -> {
				val activity = target as WalkThroughActivity
				activity.convertAndApplySoapValue()
			}
			5 -> {
				val dialog = target as VoucherPurchaseDialog
				dialog.dismiss()
			}
			6 -> {
				val dialog = target as DealPurchasedDialog
				// `DealPurchasedDialog` chooses the action by listener type: an `ActivityView`
				// confirms the purchase and a `VoucherView` opens rewards. Any other listener gets
				// no call, and the dialog is dismissed in every case.
				when (val l = dialog.listener) {
					is ActivityView -> l.onDealPurchaseConfirmed()
					is VoucherView -> l.openRewards()
				}
				dialog.dismiss()
			}
			7 -> {
				val dialog = target as RewardInfoDialog
				dialog.dismiss()
			}
			8 -> {
				val fragment = target as CampaignFragment
				fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			9 -> {
				val fragment = target as CardTransactionsFragment
				// Resetting `currentRow` to 0 makes `loadTransactions` start again from the first
				// row rather than continue paging.
				fragment.isLoading = true
				fragment.pagination.currentRow = 0
				fragment.loadTransactions()
			}
			10 -> {
				val fragment = target as GiftCardFragment
				fragment.getCallback().onGiftCardAction()
			}
			11 -> {
				val fragment = target as InstantGiftCardFragment
				fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			12 -> {
				val fragment = target as MainFragment
				AppSectionInfoDialog(fragment.requireContext(), "shop_to_earn", "shop_to_earn_info").show()
			}
			13 -> {
				val fragment = target as VoucherListFragment2
				fragment.openRewardDetails(6)
				val analytics = FirebaseAnalytics.getInstance(fragment.requireContext())
				AnalyticsLogger.logEvent("value", "most_popular_e_gift", analytics, "view_all")
			}
			14 -> {
				val fragment = target as SignUpFragment
				fragment.performAuthAction()
			}
			// Tapping always sets the rating to exactly 2, whatever it was before.
			15 -> {
				(target as CustomRatingView).setRating(2)
			}
			// R8 also merged here a click listener of the TapResearch SDK; it runs inside that SDK.
		}
	}
}
