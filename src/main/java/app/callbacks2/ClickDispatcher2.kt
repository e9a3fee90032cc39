/*
 * Routes every click on the views it is attached to through a single listener, using the integer
 * action to pick one of sixteen handlers and casting target to the screen type that handler
 * expects. Each handler reads or changes state that lives on that target, such as the entered pin,
 * a pagination row or a picked image path, so the pair must be built together. A target of the
 * wrong type throws a ClassCastException only when the click happens. The private extension
 * properties at the end supply the names the pin backspace handler uses.
 */
package app.callbacks2

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.auth.ChangePasswordRequest
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.UserGoalModel
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.activity.WalkThroughActivity
import com.obroren.daali.ui.fragment.CardLinkFragment
import app.common.openCustomTab
import app.common.pickImage
import dialogs.OfferDetailsDialog
import androidx.navigation.Navigation
import presenter.BuyVoucherAction
import app.presenter.ChangePasswordAction
import app.ui.CardTransactionsFragment
import app.ui.GiftCardFragment
import app.ui.SettingFragment
import app.binding.PinCodeBinding
import databinding.IncPinPadBinding
import validation.PasswordPatterns
import analytics.AnalyticsLogger
import dialogs.MessageDialog
import navigation.NavHelper
import presenter.CheckoutPresenterImpl
import presenter.UserSettingPresenterImpl
import ui.DetailsFragment
import ui.OnboardingFragment
import utils.AppUtils
import utils.NetworkUtils

/**
 * Shared click listener: [action] selects which handler runs against [target].
 */
class ClickDispatcher2(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * Action values outside 0 to 15 match no branch, so such a click does nothing.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as AuthActivity
                // The login-to-sign-up navigation runs before onSignUpSelected, so the activity is
                // told only after the destination has changed.
                NavHelper.findNavController(activity, activity.binding.navHostFragment.id)
                    .navigate(R.id.action_loginFragment_to_signUpFragment)
                activity.onSignUpSelected()
            }
            1 -> {
                val activity = target as BusinessDetailsActivity
                activity.openWebsite()
            }
            2 -> {
                val activity = target as CheckoutVoucherActivity
                val voucher = activity.voucher
                // With no voucher loaded, the buy click is ignored and no loading state or
                // analytics event is produced.
                if (voucher != null) {
                    val checkoutPresenter = activity.presenter
                    val voucherId = voucher.voucherId
                    val qty = voucher.qty
                    val presenter = checkoutPresenter as CheckoutPresenterImpl
                    val presenterView = presenter.view
                    // Offline, the no-internet notice appears only while the view reports itself
                    // active; otherwise the click is dropped without feedback.
                    if (!NetworkUtils.isOnline(presenterView.requireViewContext())) {
                        if (presenterView.isViewActive()) {
                            NetworkUtils.showNoInternet(presenterView.requireViewContext())
                        }
                    } else {
                        // Loading is switched on before the user-name query starts, and this
                        // handler never switches it off, so that is left to whatever finishes the
                        // purchase.
                        presenterView.setLoading(true)
                        val context = presenterView.requireViewContext()
                        val instance = FirebaseAnalytics.getInstance(context)
                        AnalyticsLogger.logEvent("value", voucherId, instance, "buy_gift_card_process")
                        val deviceId = AppUtils.getDeviceId(presenterView.requireViewContext())
                        // The purchase is not sent here: voucher id, quantity and device id travel
                        // inside BuyVoucherAction, which is passed to queryUserName.
                        presenter.userDataSource.queryUserName(BuyVoucherAction(presenter, voucherId, qty, deviceId))
                    }
                }
            }
            3 -> {
                val activity = target as GiftVoucherDetailsActivity
                val item = activity.redeemItem
                if (item != null) {
                    // Both model types give the same title-based text, e.g. a title of "Spa Day"
                    // yields "Are you sure you want to redeem Spa Day?"; any other item gets the
                    // fixed gift card question.
                    val message: String = if (item is GiftVoucherModel) {
                        StringBuilder("Are you sure you want to redeem ").append(item.title).append('?').toString()
                    } else if (item !is UserGoalModel) {
                        "Are you sure you want to redeem gift card?"
                    } else {
                        StringBuilder("Are you sure you want to redeem ").append(item.title).append('?').toString()
                    }
                    val listener = GiftVoucherRedeemListener(activity)
                    // Nothing is redeemed by this click; the redeem step belongs to
                    // GiftVoucherRedeemListener and runs only from the confirm dialog.
                    AppUtils.showConfirmDialog(activity, "Redeem Gift Card?", message, listener)
                }
            }
            4 -> {
                val activity = target as InquiryReplyActivity
                // Whatever pickImage returns replaces the previously stored path straight away, so
                // an earlier selection is overwritten.
                activity.selectedImagePath = pickImage(activity, activity.imagePickerLauncher)
            }
            5 -> {
                val activity = target as LinkCardActivity
                NavHelper.findNavController(activity, R.id.navGraphFragment)
                    .navigate(R.id.action_cardMoreInfoFragment_to_cardLinkFragment)
                activity.onCardLinkShown()
            }
            6 -> {
                // Backspace: drop the last entered digit and reset the background of its field
                val activity = target as PinCodeActivity
                var pin = activity.pin
                // A length of n keeps the first n-1 digits and resets box n, e.g. "123" becomes
                // "12" and box 3 loses its filled background; length 0 or over 4 matches no branch
                // and the pin is written back unchanged.
                when (pin.length) {
                    1 -> {
                        activity.binding.pinInput.etPin1.setBackgroundResource(R.drawable.bg_edit_text_pin)
                        pin = ""
                    }
                    2 -> {
                        pin = activity.pin[0].toString()
                        activity.binding.pinInput.etPin2.setBackgroundResource(R.drawable.bg_edit_text_pin)
                    }
                    3 -> {
                        pin = "" + activity.pin[0] + activity.pin[1]
                        activity.binding.pinInput.etPin3.setBackgroundResource(R.drawable.bg_edit_text_pin)
                    }
                    4 -> {
                        pin = "" + activity.pin[0] + activity.pin[1] + activity.pin[2]
                        activity.binding.pinInput.etPin4.setBackgroundResource(R.drawable.bg_edit_text_pin)
                    }
                }
                activity.pin = pin
            }
            7 -> {
                val activity = target as UserSettingActivity
                val settingInfo = activity.settingInfo
                // Accounts with social login, or with settings not loaded yet, ignore the
                // change-password click entirely.
                if (settingInfo != null && !settingInfo.isSocialLogin) {
                    val settingPresenter = activity.presenter
                    val currentPassword = activity.binding.etCurrentPassword.text.toString()
                    val newPassword = activity.binding.etNewPassword.text.toString()
                    val presenter = settingPresenter as UserSettingPresenterImpl
                    val presenterView = presenter.view
                    // Checks run in a fixed order and only the first failure is shown. The new
                    // password is tested with isEmpty, so a whitespace-only value moves on to the
                    // pattern check, while the current password is rejected if it is blank.
                    if (newPassword.isEmpty()) {
                        presenterView.showNewPasswordEmptyError()
                    } else if (currentPassword.isBlank()) {
                        presenterView.showCurrentPasswordEmptyError()
                    } else if (!PasswordPatterns.PASSWORD.matcher(newPassword).matches()) {
                        presenterView.showInvalidPasswordError()
                    } else if (!NetworkUtils.isOnline(presenterView.requireViewContext())) {
                        if (presenterView.isViewActive()) {
                            NetworkUtils.showNoInternet(presenterView.requireViewContext())
                        }
                    } else {
                        presenterView.showLoading(true)
                        val context = presenterView.requireViewContext()
                        val instance = FirebaseAnalytics.getInstance(context)
                        val bundle = Bundle()
                        // The event records the literal "new_password", never the text the user
                        // typed.
                        bundle.putString("value", "new_password")
                        instance.logEvent("change_password", bundle)
                        // The request is tagged with the platform string "android" next to both
                        // passwords; as with the voucher purchase, it is handed to queryUserName
                        // inside ChangePasswordAction.
                        val request = ChangePasswordRequest(currentPassword, newPassword, "android")
                        val deviceId = AppUtils.getDeviceId(presenterView.requireViewContext())
                        presenter.userDataSource.queryUserName(ChangePasswordAction(presenter, request, deviceId))
                    }
                }
            }
            8 -> {
                val dialog = target as OfferDetailsDialog
                // The offer id is appended as the id query parameter of the terms page, which then
                // opens in a custom tab on the dialog's owner context.
                val url = "https://offers.example/offer/terms-and-conditions/?id=" + dialog.offer.offerId
                openCustomTab(dialog.ownerContext, url)
            }
            9 -> {
                val dialog = target as MessageDialog
                dialog.dismiss()
            }
            10 -> {
                val fragment = target as CardLinkFragment
                // The skip callback runs before the analytics event is logged.
                fragment.listener.onSkipLinkCard()
                val context = fragment.requireContext()
                val instance = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logEvent("value", "skip_link_card", instance, "link_card")
            }
            11 -> {
                val fragment = target as CardTransactionsFragment
                fragment.showEmptyView(false)
                // Resetting currentRow to 0 makes the reload start from the first row, not from
                // where the last page ended.
                fragment.pagination.currentRow = 0
                fragment.loadTransactions()
            }
            12 -> {
                val fragment = target as GiftCardFragment
                fragment.getHomeListener().openUserHome()
            }
            13 -> {
                val fragment = target as SettingFragment
                fragment.getListener().openPage(4, fragment.pageData)
            }
            14 -> {
                val fragment = target as OnboardingFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, WalkThroughActivity::class.java))
            }
            15 -> {
                val fragment = target as DetailsFragment
                // Going through the dispatcher means any registered back callbacks run, just as
                // they would for the system back button.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}

// Case 6 reads the pin screen under these names: PinCodeActivity keeps the digits in pinInput, and
// its binding's pin pad (binding.pin) names the four boxes edtPinCode1..4.
private var PinCodeActivity.pin: String
    get() = pinInput
    set(value) { pinInput = value }
/**
 * activity.binding.pinInput in the backspace handler resolves through this getter to the binding's
 * pin pad, not to the activity's pinInput string behind PinCodeActivity.pin.
 */
private val PinCodeBinding.pinInput: IncPinPadBinding get() = pin
/**
 * Box numbers match digit positions, so box n is the one reset when the pin shrinks from n digits
 * to n-1.
 */
private val IncPinPadBinding.etPin1 get() = edtPinCode1
private val IncPinPadBinding.etPin2 get() = edtPinCode2
private val IncPinPadBinding.etPin3 get() = edtPinCode3
private val IncPinPadBinding.etPin4 get() = edtPinCode4
