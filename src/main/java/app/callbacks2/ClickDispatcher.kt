/*
 * Sends clicks from many screens and dialogs through one listener: the ordinal picks a branch, and
 * target is cast to the screen that branch acts on, so each listener needs a matching pair or the
 * cast throws. Most branches forward to the target's own methods, listeners or navigation. The
 * checkout and inquiry branches check connectivity before starting a user-name query through the
 * presenter's data source. The pin branch checks four-digit input and either stores it or compares
 * it with the stored pin. An ordinal with no branch is ignored.
 */
package app.callbacks2

import app.support.gone
import app.support.show
import android.os.Bundle
import android.view.View
import app.dialogs.AppSectionInfoDialog
import app.dialogs.CampaignDetailsDialog
import app.dialogs.FeedbackDialog
import app.dialogs.RewardInfoDialog
import androidx.navigation.findNavController
import app.presenter.InquiryPresenter
import app.presenter.InquiryStatusFunction
import app.presenter.AccountLambda
import app.util.AppUtils
import app.ui.BusinessListFragment
import app.ui.BusinessVoucherFragment
import app.ui.CardTransactionsFragment
import app.ui.ContactUsFragment
import app.ui.GiftCardFragment
import app.ui.MainFragment
import app.ui.SearchFragment
import app.ui.SurveyCompleteFragment
import app.ui.VoucherListFragment2
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.inquiry.InquiryStatusRequest
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.LegalActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.fragment.CardLinkFragment
import com.obroren.daali.ui.fragment.LoginFragment
import app.prefs.AppPrefs
import app.presenter.CheckoutVoucherPresenter
import app.support.NetworkUtils

/**
 * Dispatches click actions to specific lambda or callback.
 */
@Suppress("unused")
class ClickDispatcher(val ordinal: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (ordinal) {
            0 -> {
                (target as AuthActivity).run {

                    // Goes from sign-up to login in the auth host and then lets the activity
                    // react. navigate throws if the current destination has no such action.
                    findNavController(binding.navHostContainer.id)
                        .navigate(R.id.action_signUpFragment_to_loginFragment)
                    onNavigatedToLogin()
                }
            }

            1 -> {
                (target as BusinessDetailsActivity).run {

                    // A missing business or details gives an empty count instead of skipping the
                    // dialog.
                    RewardInfoDialog(
                        activity = this,
                        count = businessData?.details?.pendingPeriod ?: "",
                    ).show()
                }
            }

            2 -> {
                (target as CheckoutVoucherActivity).run {

                    // Loading is turned on before the query starts. The presenter and access token
                    // are handed to AccountLambda, which the user-name query receives.
                    val checkoutPresenter = presenter as CheckoutVoucherPresenter
                    val baseView = checkoutPresenter.view
                    // Offline: the user is only told while the view is still active.
                    if (!NetworkUtils.isConnected(baseView.getViewContext())) {
                        if (baseView.isActive()) {
                            NetworkUtils.showNoConnection(baseView.getViewContext())
                        }
                    } else {
                        baseView.setLoading(true)
                        val token = AppUtils.getAccessToken(baseView.getViewContext())
                        checkoutPresenter.userDataSource.queryUserName(AccountLambda(checkoutPresenter, token))
                    }
                }
            }

            3 -> {
                (target as InquiryReplyActivity).run {

                    // The button is disabled first to block repeat taps. This branch turns it back
                    // on only on the offline path.
                    view.isEnabled = false
                    val currentPresenter = presenter
                    val id = inquiryId
                    val inquiryPresenter = currentPresenter as InquiryPresenter
                    val baseView = inquiryPresenter.view
                    // Offline: the user is only told while the view is still active.
                    if (!NetworkUtils.isConnected(baseView.getViewContext())) {
                        view.isEnabled = true
                        if (baseView.isActive()) {
                            NetworkUtils.showNoConnection(baseView.getViewContext())
                        }
                    } else {
                        // The status request always carries "1". It goes into
                        // InquiryStatusFunction together with the inquiry id and token, and that
                        // function is passed to the user-name query.
                        val request = InquiryStatusRequest("1")
                        baseView.showLoading(true)
                        val token = AppUtils.getAccessToken(baseView.getViewContext())
                        inquiryPresenter.userDataSource.queryUserName(
                            InquiryStatusFunction(inquiryPresenter, id, request, token)
                        )
                    }
                }
            }

            4 -> {
                (target as LegalActivity).run {

                    val term = "https://vendor.example/terms-and-conditions/"
                    // Loads the fixed terms page and then refreshes the tab state to match it.
                    loadPage(term)
                    updateTabs()
                }
            }

            5 -> {
                (target as MainActivity).run {

                    // Asks the update manager to complete the update. The !! throws if
                    // appUpdateManager was never set.
                    appUpdateManager!!.completeUpdate()
                }
            }

            6 -> {
                (target as PinCodeActivity).run {

                    // Empty input or any length other than four shows an error with false.
                    // Example: "12" gives "Pin invalid, please enter 4 digit pin". With four
                    // characters, first-time setup saves the pin, while later runs compare it with
                    // the saved one and report a mismatch with true.
                    val errorPin: String
                    if (pinInput.isEmpty()) {
                        errorPin = "Enter pin code."
                    } else {
                        if (pinInput.length == 4) {
                            if (isInitial) {
                                // Mode 0 is private mode. The preferences are also published
                                // through AppPrefs before the pin is written under pin_code, and
                                // apply writes in the background.
                                val sharedPreferences = getSharedPreferences("DaaliPrefs", 0)
                                AppPrefs.sharedPreferences = sharedPreferences
                                val editor = sharedPreferences?.edit()
                                editor?.putString("pin_code", pinInput)
                                editor?.apply()
                                // When startView is set, success moves on to pin verification and
                                // logs an analytics event. Otherwise it falls through to the back
                                // press below.
                                if (startView) {
                                    observePinVerification()
                                    FirebaseAnalytics.getInstance(this).logEvent("pin_code", Bundle().apply {
                                        putString("method", "pin_code")
                                    })
                                    return
                                }
                            } else {
                                val sharedPreferences = getSharedPreferences("DaaliPrefs", 0)
                                AppPrefs.sharedPreferences = sharedPreferences
                                // A missing stored pin reads as "", which never equals
                                // four-character input, so that case always counts as wrong.
                                if (sharedPreferences?.getString("pin_code", "") != pinInput) {
                                    showError("Wrong pin code.", true)
                                    return
                                }
                                if (startView) {
                                    observePinVerification()
                                    FirebaseAnalytics.getInstance(this).logEvent("pin_code", Bundle().apply {
                                        putLong("success", 1L)
                                    })
                                    return
                                }
                            }
                            // Reached on success when startView is false: closing this screen
                            // returns to the caller.
                            onBackPressedDispatcher.onBackPressed()
                            return
                        }
                        errorPin = "Pin invalid, please enter 4 digit pin"
                    }
                    showError(errorPin, false)
                }
            }

            7 -> {
                (target as UserSettingActivity).run {
                    binding.apply {
                        // Toggles the delete-account section and turns its arrow to 270 degrees
                        // when opening and back to 0 when closing.
                        val isVisible = layoutDeleteAccount.visibility == View.VISIBLE
                        if (isVisible) layoutDeleteAccount.gone() else layoutDeleteAccount.show()
                        AppUtils.rotate(ivDeleteAccount, if (isVisible) 0f else 270f)
                    }
                }
            }

            8 -> {
                (target as CampaignDetailsDialog).run {

                    dismiss()
                }
            }

            9 -> {
                (target as FeedbackDialog).run {

                    val input = binding.input.text.toString()
                    // Empty feedback is ignored and the dialog stays open. Whitespace-only text
                    // counts as non-empty and is sent.
                    if (input.isNotEmpty()) {
                        callback.onSend(input)
                        dismiss()
                    }
                }
            }

            10 -> {
                (target as BusinessVoucherFragment).run {

                    val text = binding?.searchBar?.txtSearch?.text
                    // Only clears when there is text. If pending is set, it is reset first and
                    // vouchers are reloaded with false.
                    if (text != null && text.isNotEmpty()) {
                        binding?.searchBar?.txtSearch?.text?.clear()
                        if (pending) {
                            pending = false
                            loadVouchers(false)
                        }
                    }
                }
            }

            11 -> {
                (target as CardLinkFragment).run {

                    listener.onCardLinkClick()
                }
            }

            12 -> {
                (target as CardTransactionsFragment).run {

                    showAccountsTab()
                }
            }

            13 -> {
                (target as ContactUsFragment).run {

                    listener.onContactUsClick()
                }
            }

            14 -> {
                (target as GiftCardFragment).run {

                    // Opens the voucher list with the fixed value 2 and this fragment's
                    // premiumOnly flag.
                    listener.openVouchers(2, premiumOnly)
                }
            }

            15 -> {
                (target as BusinessListFragment).run {

                    popup.show()
                }
            }

            16 -> {
                (target as LoginFragment).run {

                    listener.onLoginAction()
                }
            }

            17 -> {
                (target as MainFragment).run {

                    // Starts the lucky wheel screen with the intent its factory builds.
                    startActivity(LuckyWheelActivity.LaunchIntentFactory.createIntent(requireContext()))
                }
            }

            18 -> {
                (target as VoucherListFragment2).run {

                    // Shows the section info dialog for the best_deals keys. requireContext throws
                    // if the fragment is detached.
                    AppSectionInfoDialog(
                        requireContext(),
                        "best_deals",
                        "best_deals_info"
                    ).show()
                }
            }

            19 -> {
                (target as SearchFragment).run {

                    // Behaves like the system back button for the host activity.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            20 -> {
                (target as SurveyCompleteFragment).run {

                    // The same back press as the search screen, run once the survey is complete.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.

            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}
