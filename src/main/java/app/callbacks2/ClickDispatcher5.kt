/*
 * Runs one of many screen-specific click actions, picked by the integer action given at
 * construction, against the owner object passed alongside it. Each branch first casts owner to the
 * type that action expects, so a wrong action and owner pair throws ClassCastException only when
 * the view is clicked. Branches read state from the owner, such as bindings, view models,
 * presenters and selected models. They then call back into it, start an activity, or request an
 * ad, and several also log a Firebase Analytics event. Branches share no state with each other,
 * and an action value with no branch makes the click do nothing.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.analytics.AnalyticsEvents
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.LastLocation
import com.obroren.daali.model.NoticeTypeEnum
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import com.obroren.daali.ui.fragment.SignUpFragment
import app.binding.CardInfoBinding
import com.tapjoy.Tapjoy
import app.dialogs.OpenMapsDialog
import app.dialogs.VerifyPhoneDialog
import app.support.gone
import app.support.show
import app.presenter.GiftCardPresenter3
import app.ui.CardTransactionsFragment
import app.ui.DailySpinFragment2
import app.ui.GiftCardFragment
import app.ui.InstantGiftDetailsFragment
import app.ui.MainFragment
import app.ui.DateFilterFragment
import app.ui.RewardedAdCallback2
import app.ui.SearchVoucherFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment
import app.ui.VoucherListFragment2
import java.util.Hashtable
import app.prefs.AppPrefs
import app.presenter.FollowGiftCardTask
import app.utils.AppUtils
import app.utils.NetworkUtils

/**
 * A [View.OnClickListener] that dispatches click events based on the provided [action].
 *
 * The [action] parameter is an integer that identifies the specific action to be performed.
 * The [owner] parameter is an object that contains the data or logic to be used for the action.
 *
 * This class is usually used to dispatch click events from a view to a specific owner object.
 *
 */
class ClickDispatcher5(val action: Int, val owner: Any) : View.OnClickListener {

    /**
     * This callback is invoked when a click event occurs. Depending on the value of the [action] property,
     * a different task will be performed.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Values outside 0 to 18 match no branch, so such a click is ignored without any error.
        when (action) {
            0 -> {
                val owner = owner as GiftWalletDetailsActivity

                // Only a PurchasedGiftCardModel is opened; a null selection or any other type
                // falls through this when, which has no else, and nothing happens.
                when (val item = owner.selectedGiftCard) {
                    is PurchasedGiftCardModel -> owner.openPurchasedGiftCard(item)
                }
            }
            1 -> {
                val owner = owner as InviteFriendActivity

                owner.shareReferLink()
            }
            2 -> {
                val owner = owner as NotificationsSettingActivity

                val settingBinding = owner.binding
                val isMarketingEnabled = settingBinding.marketingCheckBox.isChecked
                // The setting is saved with the checkbox state as read at the moment of the click.
                owner.saveNoticeSetting(NoticeTypeEnum.Marketing.typeName(), isMarketingEnabled)
            }
            3 -> {
                val owner = owner as PurchasedGiftCardActivity

                // With no gift card loaded, nothing is marked and no presenter call is made.
                owner.giftCard?.let {
                    owner.presenter.markTransactionUsed(it.transactionId)
                }
            }
            4 -> {
                val owner = owner as TapjoyActivity

                // Loading is shown before connecting, and owner is also passed as the connect
                // listener, so the connect result is reported back to the same activity.
                owner.showLoading(true)
                // The flags table is left empty, so connect gets no extra options.
                val tapjoyConnectFlags = Hashtable<String, Any>()
                val appContext = owner.applicationContext
                // Tapjoy's connect (inlined here by R8) serializes concurrent calls itself. The SDK
                // key is not in the tree.
                Tapjoy.connect(appContext, "", tapjoyConnectFlags, owner)
            }
            5 -> {
                val owner = owner as VerifyPhoneDialog

                val otpCode = (owner.binding.textInput as TextInputEditText).text.toString()
                // An empty field only shows a message and leaves the dialog open; input of only
                // spaces is not empty and is passed on as the code.
                if (otpCode.isEmpty()) {
                    AppUtils.showMessage(
                        owner.context,
                        "Please insert OTP code."
                    )
                } else {
                    // The listener gets the code before the dialog is dismissed.
                    owner.listener.onPhoneVerified(otpCode)
                    owner.dismiss()
                }
            }
            6 -> {
                val owner = owner as OpenMapsDialog

                // Pickup coordinates come from the stored last location and dropoff coordinates
                // from the dialog, while the city fills both address fields; Uri.encode escapes
                // it, for example a space becomes %20.
                val location: LastLocation = AppPrefs.getLastLocation(owner.context)
                val city = owner.city
                val url = "https://m.uber.com/ul/?action=setPickup" +
                        "&client_id=YOUR_UBER_CLIENT_ID" +
                        "&pickup[formatted_address]=${Uri.encode(city)}" +
                        "&pickup[latitude]=${location.latitude}&pickup[longitude]=${location.longitude}" +
                        "&dropoff[formatted_address]=${Uri.encode(city)}" +
                        "&dropoff[latitude]=${owner.latitude}&dropoff[longitude]=${owner.longitude}"
                // Setting the package limits the intent to that one app instead of offering a
                // chooser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    `package` = "com.ubercab"
                }
                // If no activity resolves, for example because the app is not installed, nothing
                // is started, but the analytics event is still logged and the dialog still
                // dismissed.
                if (intent.resolveActivity(owner.context.packageManager) != null) {
                    owner.context.startActivity(intent)
                }

                val bundle = Bundle()
                bundle.putString("value", city)
                bundle.putString("content", owner.address)
                bundle.putString("content_type", "Uber")
                FirebaseAnalytics.getInstance(owner.context).logEvent("open_direction", bundle)
                owner.dismiss()
            }
            7 -> {
                val owner = owner as CardInfoBinding

                // Anything not VISIBLE, whether GONE or INVISIBLE, counts as collapsed, so the
                // next click expands it; the arrow turns to 0 degrees when expanding and to 90
                // when collapsing.
                val collapsed = owner.txtCardInfo1.visibility != View.VISIBLE
                if (collapsed) {
                    AppUtils.expand(owner.txtCardInfo1)
                } else {
                    AppUtils.collapse(owner.txtCardInfo1)
                }
                AppUtils.rotate(owner.btnCardInfo1, if (collapsed) 0f else 90f)
            }
            8 -> {
                val owner = owner as CardTransactionsFragment

                owner.listener.onWalletClicked()
            }
            9 -> {
                val owner = owner as DailySpinFragment2

                // Both the spin details and their giftCardSpin must be present; if either is null,
                // the click does nothing and no loading is shown.
                val spinModel = owner.viewModel.spinDetails.value
                if (spinModel != null) {
                    val spinData = spinModel.giftCardSpin
                    if (spinData != null) {
                        owner.showLoading(true)
                        // The in-progress flag and loading are set before the binding check, so
                        // they are set even when binding is null and no ad is requested.
                        owner.viewModel.isSpinInProgress = true
                        owner.binding?.apply {
                            txtGoogleAdSpin.gone()
                            txtGoogleNoAd.gone()
                            progressBarGoogle.show()
                            btnGoogleAdSpin.isEnabled = false
                            // An ad is requested only when company equals one of these two strings
                            // and placementId is not null; otherwise the controls stay hidden and
                            // disabled with no load started here.
                            if (owner.company == "admod" || owner.company == "admob") {
                                owner.placementId?.let { adUnitId ->
                                    RewardedInterstitialAd.load(
                                        owner.requireContext(), adUnitId,
                                        AdRequest.Builder().build(),
                                        RewardedAdCallback2(owner)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val owner = owner as GiftCardFragment

                owner.listener.showRewardWallet()
                val bundle = Bundle()
                bundle.putString("value", "point")
                FirebaseAnalytics.getInstance(owner.requireContext())
                    .logEvent("view_transaction", bundle)
            }
            11 -> {
                val owner = owner as VoucherListFragment

                // The detail screen is opened with the extra "action" set to 10.
                val intent = Intent(owner.requireContext(), ViewDetailsActivity::class.java)
                    .putExtra("action", 10)
                owner.startActivity(intent)
            }
            12 -> {
                val owner = owner as InstantGiftDetailsFragment

                // 1 when the follow toggle is checked, 0 otherwise
                val isFollowing = if (owner.binding?.toggle?.isChecked == true) 1 else 0
                // The presenter is cast to GiftCardPresenter3, so any other presenter type throws
                // here.
                val presenter = owner.presenter as GiftCardPresenter3
                val giftCardId = owner.giftCardModel.giftCardId
                // When offline, no follow request is sent, and the no-network message appears only
                // if the view is still active.
                if (!NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
                    if (presenter.view.isActive()) {
                        NetworkUtils.showNoNetworkMessage(presenter.view.getViewContext())
                    }
                } else {
                    val deviceId = AppUtils.getDeviceId(presenter.view.getViewContext())
                    // FollowGiftCardTask carries the card id, the 1 or 0 follow flag, the
                    // presenter and the device id into the user-name query.
                    presenter.userDataSource.queryUserName(
                        FollowGiftCardTask(giftCardId, isFollowing, presenter, deviceId)
                    )
                }
                // The follow event is logged whether or not the request was sent, with the flag as
                // the string "1" or "0".
                AnalyticsEvents.logFollow(
                    owner.requireContext(),
                    owner.giftCardModel.giftCardId,
                    owner.giftCardModel.title,
                    "Instant Gift Card",
                    owner.giftCardModel.reward,
                    isFollowing.toString()
                )
            }
            13 -> {
                val owner = owner as MainFragment

                owner.listener.showRewardWallet()
            }
            14 -> {
                val owner = owner as VoucherListFragment2

                owner.listener.openBusinessMaps()
                val bundle = Bundle()
                bundle.putString("value", "map_icon")
                FirebaseAnalytics.getInstance(owner.requireContext())
                    .logEvent("view_map", bundle)
            }
            15 -> {
                val owner = owner as DateFilterFragment

                // With a null binding, neither the animation nor the business selector is shown.
                owner.binding?.let { binding ->
                    (binding.partnerList.layoutSearch as LinearLayout).startAnimation(
                        AnimationUtils.loadAnimation(
                            owner.requireContext(), R.anim.push_up_in
                        )
                    )
                    // The selector layout is made visible right after the push-up animation starts
                    // on the search layout.
                    binding.lytSelectBusiness.show()
                }
            }
            16 -> {
                val owner = owner as SearchVoucherFragment

                // Going through the dispatcher makes this behave like the system back action,
                // including any registered back callbacks.
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            17 -> {
                val owner = owner as SettingFragment

                owner.requireActivity().startActivity(AppUtils.getSettingsIntent())
            }
            18 -> {
                val owner = owner as SignUpFragment

                // The state is set to 1 first, and then updateViewState is called to apply it.
                owner.viewState = 1
                owner.updateViewState()
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }

    }
}
