/*
 * Turns one click into the work of one of sixteen screens: the constructor pairs a host object
 * with an index, and onClick casts the host to that screen's type and runs its branch. Branches 0,
 * 2, 12 and 14 follow one pattern. After their own checks they either show an error, show a
 * no-internet dialog while the view is still active, or mark the view busy and pass a callback
 * object to the presenter's data source or repository. Several branches log analytics events, and
 * branch 4 writes the shared preferences file before closing its dialog. A host that does not
 * match the index fails with a ClassCastException at the cast.
 */
package app.callbacks2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.auth.PhoneNumRequest
import com.obroren.daali.jsonPojo.inquiry.InquiryRequest
import com.obroren.daali.jsonPojo.profile.BecomeAmbassadorRequest
import com.obroren.daali.model.AccountModel
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.fragment.CardMoreInfoFragment
import com.obroren.daali.ui.fragment.SignUpFragment
import com.rilixtech.CountryCodePicker
import java.io.File
import java.util.Date
import app.util.AppUtils
import app.util.NetworkUtils
import app.util.DateFormatter
import app.analytics.AnalyticsLogger
import app.presenter.BecomeAmbassadorAction
import app.presenter.InquiryRequester
import app.presenter.VerifyEmailFunction
import app.presenter.HideProgressCallback
import app.presenter.TransactionPresenter
import app.presenter.SignUpPresenter
import app.presenter.RepositoryPresenter4
import app.presenter.UserRepositoryPresenter
import app.binding.BusinessSelectBinding
import app.binding.FormPageBinding
import app.ui.BalloonOfferFragment
import app.ui.MainFragment
import app.ui.BusinessListFragment
import app.ui.CardTransactionsFragment
import app.ui.SettingFragment
import app.ui.DateFilterFragment
import app.ui.GiftCardFragment
import app.ui.VoucherListFragment
import app.dialogs.ChangePhoneDialog
import app.dialogs.NewUpdateDialog
import app.prefs.DaaliPrefs
import app.ui.FaqFragment

/** Routes click events of several screens; [which] selects the screen whose handler runs on [target]. */
class ClickDispatcher3(val target: View.OnCreateContextMenuListener, val which: Int) : View.OnClickListener {
    /**
     * Each branch reaches its screen only through the cast on target, so which must match the
     * concrete type passed to the constructor.
     */
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                // Six fields are read in order into a BecomeAmbassadorRequest, but only the name
                // is validated here.
                val becomeDaaliAmbassador = (target as BecomeDaaliAmbassador)
                val binding = becomeDaaliAmbassador.binding
                val name = binding.nameInput.text.toString()
                val binding2 = becomeDaaliAmbassador.binding
                val email = binding2.emailInput.text.toString()
                val binding3 = becomeDaaliAmbassador.binding
                val phone = binding3.phoneInput.text.toString()
                val binding4 = becomeDaaliAmbassador.binding
                val campaignId = binding4.campaignInput.text.toString()
                val binding5 = becomeDaaliAmbassador.binding
                val invited_by = binding5.invitedByInput.text.toString()
                val binding6 = becomeDaaliAmbassador.binding
                val ambassadorInfo = BecomeAmbassadorRequest(name, email, phone, campaignId, invited_by, binding6.messageInput.text.toString())
                val daaliHomePresenter = becomeDaaliAmbassador.presenter as RepositoryPresenter4
                // A blank name stops the flow before any network check. Otherwise the request goes
                // out only when a network is available. When offline, a dialog is shown only if
                // the view is still active, so a detached screen gets nothing.
                if (ambassadorInfo.name.isBlank()) {
                    daaliHomePresenter.view.showNameError()
                } else if (NetworkUtils.isNetworkAvailable(daaliHomePresenter.view.getViewContext())) {
                    daaliHomePresenter.view.setLoading(true)
                    val ambassadorView = daaliHomePresenter.view
                    val token = AppUtils.getDeviceToken(ambassadorView.getViewContext())
                    // The device token is fetched before the query and is passed, with the
                    // request, into the BecomeAmbassadorAction that the data source receives.
                    daaliHomePresenter.userDataSource.queryUserName(BecomeAmbassadorAction(daaliHomePresenter, ambassadorInfo, token))
                } else if (daaliHomePresenter.view.isViewActive()) {
                    NetworkUtils.showNoInternetDialog(daaliHomePresenter.view.getViewContext())
                }
                // This event is logged after every click, whether validation failed, the device
                // was offline or the request was sent. The name is read again from the field
                // rather than from the request.
                val enteredName = becomeDaaliAmbassador.binding.nameInput.text
                val firebaseAnalytics = FirebaseAnalytics.getInstance(becomeDaaliAmbassador)
                val bundle = Bundle()
                bundle.putString("value", enteredName.toString())
                firebaseAnalytics.logEvent("daali_ambassador_process", bundle)
            }
            1 -> {
                val giftWalletDetailsActivity = (target as GiftWalletDetailsActivity)
                val obj = giftWalletDetailsActivity.selectedItem
                // A selected item that is not a GiftVoucherTransModel, null included, is ignored.
                if (obj is GiftVoucherTransModel) {
                    giftWalletDetailsActivity.showVoucherDetails(obj)
                }
            }
            2 -> {
                val userSettingActivity = (target as UserSettingActivity)
                val accountInfo = userSettingActivity.settingInfo
                // Nothing happens when the settings are not loaded yet or the email is already
                // verified.
                if (accountInfo != null && !accountInfo.isEmailVerify) {
                    // Set to false before the network check, so it stays false even when the
                    // offline dialog is shown instead of sending.
                    userSettingActivity.refreshOnResume = false
                    val emailVerifyPresenter = userSettingActivity.presenter as UserRepositoryPresenter
                    if (NetworkUtils.isNetworkAvailable(emailVerifyPresenter.view.getViewContext())) {
                        emailVerifyPresenter.view.setLoading(true)
                        val settingView = emailVerifyPresenter.view
                        val token = AppUtils.getDeviceToken(settingView.getViewContext())
                        val firebaseAnalytics2 = FirebaseAnalytics.getInstance(emailVerifyPresenter.view.getViewContext())
                        val bundle2 = Bundle()
                        bundle2.putString("value", "verify_email")
                        // The event is logged only on the path that actually sends the
                        // verification query.
                        firebaseAnalytics2.logEvent("email_verification", bundle2)
                        emailVerifyPresenter.userDataSource.queryUserName(VerifyEmailFunction(emailVerifyPresenter, token))
                    } else if (emailVerifyPresenter.view.isViewActive()) {
                        NetworkUtils.showNoInternetDialog(emailVerifyPresenter.view.getViewContext())
                    }
                }
            }
            3 -> {
                val changePhoneDialog = (target as ChangePhoneDialog)
                // An empty or whitespace-only number puts an error on the field and focuses it,
                // and the dialog stays open.
                if ((changePhoneDialog.binding.phoneInput as TextInputEditText).text.toString().isBlank()) {
                    (changePhoneDialog.binding.phoneInput as TextInputEditText).setError("Please enter mobile number.")
                    (changePhoneDialog.binding.phoneInput as TextInputEditText).requestFocus()
                } else {
                    // The picker's code, with its plus sign, is joined directly to the typed
                    // digits with no separator. For example, "+1" and "5550100" give "+15550100".
                    val phoneWithCode: String = StringBuilder()
                        .append((changePhoneDialog.binding.countryCodePicker as CountryCodePicker).getSelectedCountryCodeWithPlus())
                        .append((changePhoneDialog.binding.phoneInput as TextInputEditText).getText() as CharSequence?)
                        .toString()
                    // The listener receives the number before the dialog is dismissed.
                    changePhoneDialog.listener.onPhoneChanged(phoneWithCode)
                    changePhoneDialog.dismiss()
                }
            }
            4 -> {
                val newUpdateDialog = (target as NewUpdateDialog)
                val newUpdateModel = newUpdateDialog.model
                // Only a "follow" update writes preferences; every other type just closes the
                // dialog at the end.
                if (newUpdateModel.type == "follow") {
                    // The source decides which stored id is overwritten with an empty string:
                    // "viewed_popup_id" for "daily_pop" and "breaking_news_id" for any other
                    // source.
                    if (newUpdateDialog.source == "daily_pop") {
                        val context = newUpdateDialog.context
                        val sharedPreferences = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                        // Each block reopens the same preferences file and reassigns it to
                        // DaaliPrefs.prefs before editing.
                        DaaliPrefs.prefs = sharedPreferences
                        val edit = sharedPreferences?.edit()
                        edit?.putString("viewed_popup_id", "")
                        if (edit != null) {
                            edit.apply()
                        }
                    } else {
                        val context = newUpdateDialog.context
                        val sharedPreferences = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                        DaaliPrefs.prefs = sharedPreferences
                        val edit = sharedPreferences?.edit()
                        edit?.putString("breaking_news_id", "")
                        if (edit != null) {
                            edit.apply()
                        }
                    }
                    // Whatever the source, the cancel flag, this update's id and the current time
                    // formatted as "yyyy-MM-dd HH:mm:ss" go into one editor and are applied
                    // together.
                    val context = newUpdateDialog.context
                    val updateId = newUpdateModel.id
                    val sharedPreferences = context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                    DaaliPrefs.prefs = sharedPreferences
                    val edit = sharedPreferences?.edit()
                    val date = DateFormatter.formatDate(Date(), "yyyy-MM-dd HH:mm:ss", 2)
                    edit?.putBoolean("is_popup_cancel", true)
                    edit?.putString("popup_cancel_id", updateId)
                    edit?.putString("popup_cancel_date", date)
                    if (edit != null) {
                        edit.apply()
                    }
                }
                // Reached for every update type, so the dialog always closes.
                newUpdateDialog.dismiss()
            }
            5 -> {
                val balloonOfferFragment = (target as BalloonOfferFragment)
                // The flag stops a second click from restarting the zoom while it runs. It is set
                // before the animation is loaded.
                if (!balloonOfferFragment.isAnimating) {
                    balloonOfferFragment.isAnimating = true
                    val loadAnimation = AnimationUtils.loadAnimation(balloonOfferFragment.requireContext(), R.anim.zoom_in)
                    // The listener is given the fragment so it can act on it when the animation's
                    // events fire.
                    loadAnimation.setAnimationListener(BalloonOfferFragment.BalloonAnimationListener(balloonOfferFragment))
                    val balloonBinding = balloonOfferFragment.binding
                    if (balloonBinding != null) {
                        (balloonBinding.btnBalloon as ImageView).startAnimation(loadAnimation)
                    }
                }
            }
            6 -> {
                val cardMoreInfoFragment = (target as CardMoreInfoFragment)
                // The skip is reported to the listener first, then logged under the "link_card"
                // event.
                cardMoreInfoFragment.listener.onSkipLinkCard()
                val context = cardMoreInfoFragment.requireContext()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                AnalyticsLogger.logParamEvent("value", "skip_link_card", firebaseAnalytics, "link_card")
            }
            7 -> {
                val cardTransactionsFragment = (target as CardTransactionsFragment)
                cardTransactionsFragment.onBackClicked()
            }
            8 -> {
                val giftCardFragment = (target as GiftCardFragment)
                // Passes the fragment's premiumOnly flag to the listener along with the fixed
                // value 5.
                giftCardFragment.listener.openVouchers(5, giftCardFragment.premiumOnly)
            }
            9 -> {
                val voucherListFragment = (target as VoucherListFragment)
                // Does nothing when no popup has been set.
                voucherListFragment.popup?.show()
            }
            10 -> {
                val businessListFragment = (target as BusinessListFragment)
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default back action.
                businessListFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            11 -> {
                val mainFragment = (target as MainFragment)
                // Navigation is requested before the "view_map" event is logged.
                mainFragment.listener.openBusinessMaps()
                val context2 = mainFragment.requireContext()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context2)
                AnalyticsLogger.logParamEvent("value", "map_icon", firebaseAnalytics, "view_map")
            }
            12 -> {
                val missingTransactionFragment = (target as DateFilterFragment)
                // An index of -1 means no account is chosen and leaves providerName empty. An
                // account entry that is not an AccountModel also leaves it empty.
                val accountIndex: Int = missingTransactionFragment.selectedAccountIndex
                var providerName: String? = ""
                if (accountIndex != -1) {
                    val account = missingTransactionFragment.accounts[accountIndex]
                    if (account is AccountModel) {
                        providerName = account.providerName
                    }
                }
                val binding = missingTransactionFragment.binding
                if (binding != null) {
                    // An empty image path yields no file. Any other path is wrapped as a File
                    // without checking that it exists.
                    val file = if (missingTransactionFragment.chosenImageUri.isEmpty()) null else File(missingTransactionFragment.chosenImageUri)
                    val inquiryInfo = InquiryRequest("Missing Transaction", missingTransactionFragment.selectedBusinessName, missingTransactionFragment.selectedDate, "", binding.amountInput.text.toString(), providerName, missingTransactionFragment.selectedPaymentMethod, binding.merchantInput.text.toString(), "", "", "", binding.descriptionInput.text.toString(), file)
                    val transactionPresenter: TransactionPresenter = missingTransactionFragment.presenter as TransactionPresenter
                    val amount: String? = inquiryInfo.amount
                    // Fields are checked in a fixed order: amount, date, business, payment
                    // account, merchant. Only the first missing one is reported as a toast. The
                    // request is sent only when all five are present and a network is available.
                    if (amount.isNullOrEmpty()) {
                        AppUtils.showToast(transactionPresenter.view.getViewContext(), "Please insert amount.")
                    } else {
                        val date2: String? = inquiryInfo.date
                        if (date2.isNullOrEmpty()) {
                            AppUtils.showToast(transactionPresenter.view.getViewContext(), "Please insert date.")
                        } else {
                            val business: String? = inquiryInfo.business
                            if (business.isNullOrEmpty()) {
                                AppUtils.showToast(transactionPresenter.view.getViewContext(), "Please select business.")
                            } else {
                                val bankName: String? = inquiryInfo.bankName
                                if (bankName.isNullOrEmpty()) {
                                    AppUtils.showToast(transactionPresenter.view.getViewContext(), "Please select payment account.")
                                } else {
                                    val merchant: String? = inquiryInfo.merchant
                                    if (!merchant.isNullOrEmpty()) {
                                        // When offline, a dialog appears only if the view is
                                        // active. When online, progress is shown and the token is
                                        // fetched before the InquiryRequester is handed to the
                                        // data source.
                                        if (!NetworkUtils.isNetworkAvailable(transactionPresenter.view.getViewContext())) {
                                            if (transactionPresenter.view.isViewActive()) {
                                                NetworkUtils.showNoInternetDialog(transactionPresenter.view.getViewContext())
                                            }
                                        } else {
                                            transactionPresenter.view.showProgress(true)
                                            val token: String? = AppUtils.getDeviceToken(transactionPresenter.view.getViewContext())
                                            transactionPresenter.userDataSource.queryUserName(InquiryRequester(transactionPresenter, inquiryInfo, token))
                                        }
                                    } else {
                                        AppUtils.showToast(transactionPresenter.view.getViewContext(), "Please insert merchant name.")
                                    }
                                }
                            }
                        }
                    }
                    // Logged on every click while the binding exists, whether or not the form
                    // passed validation.
                    val context3 = missingTransactionFragment.requireContext()
                    val firebaseAnalytics3: FirebaseAnalytics = FirebaseAnalytics.getInstance(context3)
                    AnalyticsLogger.logParamEvent("value", "missing_transaction", firebaseAnalytics3, "contact_us_process")
                }
            }
            13 -> {
                (target as SettingFragment).listener.navigateBack()
            }
            14 -> {
                val signUpFragment = target as SignUpFragment
                // A null phone number makes the click do nothing at all, and the keyboard is not
                // hidden either.
                if (signUpFragment.isPhoneNumberInitialized) {
                    val signUpPresenter: SignUpPresenter = signUpFragment.presenter as SignUpPresenter
                    val phoneNumber: String = signUpFragment.phoneNumber!!
                    if (phoneNumber.isBlank()) {
                        signUpPresenter.view.showPhoneError()
                    } else if (NetworkUtils.isNetworkAvailable(signUpPresenter.view.getViewContext())) {
                        signUpPresenter.view.setLoading(true)
                        val signUpView = signUpPresenter.view
                        val token = AppUtils.getDeviceToken(signUpView.getViewContext())
                        // A missing device token is sent as an empty string, and the request
                        // always names the platform "android".
                        val deviceToken = token ?: ""
                        val request = PhoneNumRequest(phoneNumber, deviceToken, "android")
                        signUpPresenter.repository.sendPhoneNumber(request, HideProgressCallback(signUpPresenter))
                    } else if (signUpPresenter.view.isViewActive()) {
                        NetworkUtils.showNoInternetDialog(signUpPresenter.view.getViewContext())
                    }
                    // Once a number exists, the keyboard is hidden on every outcome: error,
                    // offline or sent.
                    signUpFragment.hideKeyboard()
                }
            }
            15 -> {
                val faqFragment = (target as FaqFragment)
                // Same back path as branch 10, routed through the activity's dispatcher.
                faqFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}

// Case 3 reads the change-phone card's input and picker, case 12 the description field of the
// missing-transaction form, under these names.
private val FormPageBinding.phoneInput get() = edtPhone
private val FormPageBinding.countryCodePicker get() = ccp
private val BusinessSelectBinding.descriptionInput get() = edtDesc
private val BusinessSelectBinding.amountInput get() = edtAmount
private val BusinessSelectBinding.merchantInput get() = edtMerchantName
// Case 14: the sign-up screen now keeps the number in a nullable field instead of a lateinit one.
private val SignUpFragment.isPhoneNumberInitialized get() = phoneNumber != null
