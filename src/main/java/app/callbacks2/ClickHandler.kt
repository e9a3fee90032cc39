/*
 * Serves as one click listener for many screens: the `kind` fixed at construction picks a branch
 * in onClick, and that branch casts `target` to the matching activity, dialog or fragment and acts
 * on it. Each kind must be paired with a `target` of the type its branch casts to, or the click
 * throws ClassCastException, and kinds other than 0 to 17 do nothing. Branches either go back,
 * forward to a listener, validate input with toasts, or send a request. Requests first check the
 * network with NetworkUtils, then read the auth token and hand an action object to the presenter's
 * `userDataSource.queryUserName`.
 */
package app.callbacks2

import android.app.DatePickerDialog
import android.content.Intent
import android.util.Patterns
import android.view.View
import app.dialogs.ChangeEmailDialog
import app.dialogs.LocationPermissionDialog
import app.dialogs.VerifyPasswordDialog
import app.presenter.BusinessFollowLambda2
import app.presenter.InquiryAction
import app.presenter.RepositoryPresenter6
import app.presenter.SurveyAnswersSubmitAction
import app.presenter.SurveyPresenter
import app.presenter.VoucherPresenter
import app.ui.BusinessListFragment
import app.ui.BusinessVoucherFragment
import app.ui.CardTransactionsFragment
import app.ui.FeedbackFragment
import app.ui.GiftCardFragment
import app.ui.InquiryFragment
import app.ui.InstantGiftDetailsFragment
import app.ui.DateFilterFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment2
import app.ui.DateSetListener2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.inquiry.InquiryRequest
import com.obroren.daali.jsonPojo.survey.SurveyAnswersRequest
import com.obroren.daali.model.SurveyQuestionModel
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import java.io.File
import java.util.Calendar
import app.utils.AppUtils
import app.utils.NetworkUtils

// Shared click listener; `kind` selects which screen's action runs on `target`.
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as AuthActivity
                // Goes through the back dispatcher, so any back callbacks the activity registered
                // run before the default back behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val activity = target as BusinessDetailsActivity
                // `details` is kept for the analytics call below; `branchId` and `businessId` fall
                // back to empty strings when missing.
                val details = activity.businessData?.details
                val branchId = activity.businessData?.details?.branchId ?: ""
                // `followState` below reads the same toggle again, so both hold the same "1" or
                // "0" within one click.
                val isFollowing = if (activity.binding.tbFavourite.isChecked) "1" else "0"
                val presenter = activity.presenter as VoucherPresenter
                val businessId = activity.businessId ?: ""
                // Offline, only a dialog is shown, and only while the view is active; no request
                // is queued.
                if (!NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
                    if (presenter.view.isViewActive())
                        NetworkUtils.showNoInternetDialog(presenter.view.getViewContext())
                } else {
                    val token = AppUtils.getAuthToken(presenter.view.getViewContext())
                    // The follow arguments and token travel inside BusinessFollowLambda2, which is
                    // passed to queryUserName.
                    presenter.userDataSource.queryUserName(BusinessFollowLambda2(branchId, businessId, isFollowing, presenter, token))
                }
                val followState = if (activity.binding.tbFavourite.isChecked) "1" else "0"
                // Logged on every click, even when offline and no request was sent; missing
                // details become empty strings.
                app.analytics.AnalyticsEvents.logFollow(
                    activity,
                    details?.businessId ?: "",
                    details?.name ?: "",
                    details?.categoryName ?: "",
                    details?.name ?: "",
                    followState
                )
            }
            2 -> {
                val activity = target as CheckoutVoucherActivity
                // `qty` rises by one only when a voucher is loaded, e.g. 2 becomes 3, while
                // updatePrices runs either way.
                activity.voucher?.let { it.qty += 1 }
                activity.updatePrices()
            }
            3 -> {
                (target as GiftVoucherDetailsActivity).onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                val lca = target as LinkCardActivity
                lca.closeActivity()
            }
            5 -> {
                val activity = target as UserSettingActivity
                // Nothing happens until `settingInfo` is loaded.
                activity.settingInfo?.let {
                    if (!it.isSocialLogin)
                        // Social-login accounts get no dialog; the others must verify their
                        // password, with the listener tagged "change_phone".
                        VerifyPasswordDialog(activity, UserSettingTaskListener(activity, "change_phone")).show()
                }
            }
            6 -> {
                val dialog = target as ChangeEmailDialog
                val email = dialog.binding.edtEmail.text.toString()
                val ctx = dialog.context
                when {
                    email.isEmpty() -> AppUtils.showToast(ctx, "Please insert email address.")
                    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ->
                        AppUtils.showToast(ctx, "Please insert valid email address.")
                    else -> {
                        dialog.listener.onEmailChanged(email.trim())
                        // The dialog closes only after the listener has the address; invalid input
                        // keeps it open for correction.
                        dialog.dismiss()
                    }
                }
            }
            7 -> {
                val dialog = target as LocationPermissionDialog
                // The callback runs before dismiss, while the dialog is still showing.
                dialog.callback.onComplete()
                dialog.dismiss()
            }
            8 -> {
                (target as BusinessVoucherFragment)
                    .requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            9 -> {
                val fragment = target as CardTransactionsFragment
                fragment.listener.onViewWallet()
                // This is the same event name and value that the wallet button on
                // VoucherListFragment2 logs.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("view_wallet") {
                    param("value", "point")
                }
            }
            10 -> {
                val fragment = target as GiftCardFragment
                // The fragment's `premiumOnly` flag is passed through unchanged.
                fragment.listener.openVouchers(1, fragment.premiumOnly)
            }
            11 -> {
                val fragment = target as BusinessListFragment
                fragment.startActivity(Intent(fragment.requireContext(), BecomeDaaliAmbassador::class.java))
            }
            12 -> {
                (target as InstantGiftDetailsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                val fragment = target as VoucherListFragment2
                fragment.listener.showRewardWallet()
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("view_wallet") {
                    param("value", "point")
                }
            }
            14 -> {
                val fragment = target as DateFilterFragment
                val cal = Calendar.getInstance()
                val date = DateSetListener2(cal, fragment)
                val maxDate = Calendar.getInstance()
                // Selectable days run from 90 days back to 3 days back: if today is day 100 of the
                // year, days 10 through 97 are allowed.
                maxDate.add(Calendar.DAY_OF_YEAR, -3)
                val minDate = Calendar.getInstance()
                minDate.add(Calendar.DAY_OF_YEAR, -90)
                // The dialog opens on today's fields from `cal`, the same Calendar handed to
                // DateSetListener2.
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    date,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
                dialog.datePicker.maxDate = maxDate.timeInMillis
                dialog.datePicker.minDate = minDate.timeInMillis
                dialog.show()
            }
            15 -> {
                val fragment = target as InquiryFragment
                fragment.binding?.let { binding ->
                    val isMissingRef = fragment.title == "Missing Refer"
                    val descriptionInput = binding.edtDesc
                    // The title is compared exactly; "Missing Refer" sends names and the issuer
                    // with no image, while every other title sends the description and an optional
                    // image.
                    val inquiryRequest = if (isMissingRef) {
                        val referLayout = binding.lytMissingRefer
                        val firstName = referLayout.fNameInput.text.toString()
                        val lastName = referLayout.lNameInput.text.toString()
                        // Anything but the referral button being checked, including no selection,
                        // counts as "receiver".
                        val issuedBy =
                            if (referLayout.rgReferType.checkedRadioButtonId == referLayout.btnReferral.id)
                                "referral"
                            else "receiver"
                        InquiryRequest(
                            fragment.title, "", "", "", "", "", "", "",
                            firstName, lastName, issuedBy,
                            descriptionInput.text.toString(),
                            null
                        )
                    } else {
                        // An empty `description` means no image; otherwise it is used as a path,
                        // and File does not check that the file exists.
                        val imageFile = if (fragment.description.isEmpty()) null else File(fragment.description)
                        InquiryRequest(
                            fragment.title, "", "", "", "", "", "", "",
                            "", "", "",
                            descriptionInput.text.toString(),
                            imageFile
                        )
                    }
                    val presenter = fragment.presenter as RepositoryPresenter6
                    // Checks run in order, type and then description, and only a request passing
                    // both is sent, with loading shown first.
                    if (inquiryRequest.inquiry_type.isEmpty()) {
                        AppUtils.showToast(presenter.view.getViewContext(), "Please select option.")
                    } else if (inquiryRequest.descriptions.isNotEmpty()) {
                        if (!NetworkUtils.isNetworkAvailable(presenter.view.getViewContext())) {
                            if (presenter.view.isViewActive())
                                NetworkUtils.showNoInternetDialog(presenter.view.getViewContext())
                        } else {
                            presenter.view.setLoading(true)
                            val token = AppUtils.getAuthToken(presenter.view.getViewContext())
                            presenter.userDataSource.queryUserName(InquiryAction(presenter, inquiryRequest, token))
                        }
                    } else {
                        AppUtils.showToast(presenter.view.getViewContext(), "Please insert description.")
                    }
                    // Logged on every tap that has a binding, including taps rejected by
                    // validation or made offline.
                    FirebaseAnalytics.getInstance(fragment.requireContext())
                        .logEvent("contact_us_process") {
                            param("value", "enquiry")
                        }
                }
            }
            16 -> {
                (target as SettingFragment).checkForUpdate()
            }
            17 -> {
                val fragment = target as FeedbackFragment
                // `index` is the current question; if that entry is not a SurveyQuestionModel the
                // click does nothing.
                val que = fragment.questions[fragment.index]
                if (que is SurveyQuestionModel) {
                    // Only a `required` value of exactly "required" blocks an empty answer.
                    if (que.required == "required" && fragment.getAnswer2(fragment.index).answer.isEmpty())
                        AppUtils.showToast(fragment.requireContext(), "Please enter/select the answer.")
                    else {
                        fragment.binding?.let { binding ->
                            if (fragment.index != fragment.questions.size - 1) {
                                // Not on the last question: `index` and the progress bar each move
                                // by one, and since `index` is now at least 1, Back is enabled.
                                fragment.index++
                                binding.progressBar.progress += 1
                                fragment.updateProgress()
                                if (fragment.index == fragment.questions.size - 1)
                                    // Reaching the last index relabels the next button to the done
                                    // string, so the following tap submits.
                                    binding.nextBtn.text = fragment.getString(R.string.done)
                                binding.backBtn.isEnabled = true
                            } else {
                                fragment.binding?.let { surveys ->
                                    val list = arrayListOf<Any>()
                                    // Answers are gathered by the child count of `linearLayout`,
                                    // not by the size of `questions`: with 3 children getAnswer2
                                    // is called for 0, 1 and 2, and with none the list stays
                                    // empty.
                                    for (i in 1..surveys.linearLayout.childCount)
                                        list.add(fragment.getAnswer2(i - 1))
                                    val presenter = fragment.presenter
                                    val id = fragment.feedbackId ?: ""
                                    // The whole answer list is serialized by Gson into one JSON
                                    // string inside the request.
                                    val request = SurveyAnswersRequest(Gson().toJson(list))
                                    val surveyPresenter = presenter as SurveyPresenter
                                    if (!NetworkUtils.isNetworkAvailable(surveyPresenter.view.getViewContext())) {
                                        if (surveyPresenter.view.isViewActive())
                                            NetworkUtils.showNoInternetDialog(surveyPresenter.view.getViewContext())
                                    } else {
                                        // Loading is shown and the event is logged with the
                                        // feedback id, empty if null, before the submit action is
                                        // queued.
                                        surveyPresenter.view.setLoading(true)
                                        val token = AppUtils.getAuthToken(surveyPresenter.view.getViewContext())
                                        FirebaseAnalytics.getInstance(surveyPresenter.view.getViewContext())
                                            .logEvent("Survey_post") {
                                                param("value", id)
                                            }
                                        surveyPresenter.userDataSource.queryUserName(SurveyAnswersSubmitAction(surveyPresenter, id, request, token))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}
