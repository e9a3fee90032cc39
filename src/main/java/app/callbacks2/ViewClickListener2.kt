package app.callbacks2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.inquiry.InquiryMessageRequest
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.LegalActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.fragment.CardLinkFragment
import com.obroren.daali.ui.fragment.LoginFragment
import com.obroren.daali.utils.customview.CustomRatingView
import app.presenter.InquiryPresenter
import app.presenter.InquiryReplyLambda
import app.presenter.LogoutLambda
import app.presenter.ProfileRepositoryHolder
import app.common.BusinessShareAction
import app.common.ReferralLinkBuilder
import app.common.openCustomTab
import app.request.CallbackAdapter2
import app.dialogs.AppSectionInfoDialog
import app.dialogs.CampaignDetailsDialog
import app.dialogs.DeleteAccountMsgDialog
import app.ui.ContactUsFragment
import app.ui.InquiryListFragment
import app.ui.SearchFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment2
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.share.ShareFailureListener
import java.io.File
import app.prefs.AppPrefs
import app.utils.AppUtils
import app.utils.NetworkUtils

// Shared click listener; clickId selects which screen the target belongs to.
class ViewClickListener2(
    private val clickId: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Each branch casts target to the single type its clickId expects, so a mismatched pair throws
     * ClassCastException on the first click. Ids 0 to 13 have their own branches, and any other id
     * treats target as a CustomRatingView and sets its rating to 5.
     */
    override fun onClick(v: View) {
        when (clickId) {

            0 -> {

                val activity = target as BusinessDetailsActivity

                // AppPrefs.prefs is overwritten with this instance on every share click.
                val prefs =
                    activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                AppPrefs.prefs = prefs

                // A missing referral code becomes an empty string, so the link is still built,
                // with an empty referby value.
                val referralCode =
                    prefs?.getString("my_refer_code", "") ?: ""

                // Null business data or details fall back to empty strings. The id alone decides
                // which link shape is used below.
                val businessId = activity.businessData?.details?.businessId ?: ""
                val businessDescription = activity.businessData?.details?.description ?: ""
                val businessName = activity.businessData?.details?.name ?: ""

                // With businessId "42" and code "ABC", the deep link ends in
                // click_to_earn/42?referby=ABC. With an empty id, the path segment is dropped and
                // only the query remains.
                val deepLink = if (businessId.isNotEmpty()) {
                    "https://app.company.example/click_to_earn/$businessId?referby=$referralCode"
                } else {
                    "https://app.company.example/click_to_earn?referby=$referralCode"
                }

                // ReferralLinkBuilder, built from the deep link, name and description, runs on the
                // link builder as a receiver function. buildShortDynamicLink then returns a Task
                // that completes later.
                val sharedLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .apply(ReferralLinkBuilder(deepLink, businessName, businessDescription))
                    .buildShortDynamicLink()

                val onShareListener = BusinessShareAction(activity, businessName, referralCode)
                val shareCallback = CallbackAdapter2(onShareListener, 8)

                // Both listeners run on the main thread. A successful short link goes to
                // CallbackAdapter2, which wraps BusinessShareAction, and a failure goes to
                // ShareFailureListener.
                val taskExecutor = TaskExecutors.MAIN_THREAD
                sharedLink.addOnSuccessListener(taskExecutor, shareCallback)
                sharedLink.addOnFailureListener(taskExecutor, ShareFailureListener())

                // The SHARE event is logged right away, before the link task finishes and whether
                // or not it succeeds.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val param = Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share_business_and_refer")
                    putString(FirebaseAnalytics.Param.ITEM_ID, referralCode)
                    putString("method", "dynamic_links")
                }
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, param)
            }

            1 -> {

                val activity = target as InquiryReplyActivity

                val imagePath = activity.selectedImagePath
                // An empty selectedImagePath means no attachment, so the request carries null
                // instead of a File.
                val attachment = if (imagePath.isEmpty()) null else File(imagePath)

                val presenter = activity.presenter as InquiryPresenter
                val inquiryId = activity.inquiryId
                val message = activity.binding.edtReply.text.toString()
                val view = presenter.view
                // The checks run in order. An empty message only shows a toast. With no network,
                // the dialog appears only if the view is still active. Otherwise loading starts
                // and the reply is sent.
                if (message.isEmpty()) {
                    AppUtils.showToast(view.getViewContext(), "Please insert message.")
                } else if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
                    if (view.isActive()) {
                        NetworkUtils.showNoInternetDialog(view.getViewContext())
                    }
                } else {
                    val request = InquiryMessageRequest(message, attachment)
                    view.showLoading(true)
                    val token = AppUtils.getAccessToken(view.getViewContext())
                    // InquiryReplyLambda carries the presenter, inquiry id, request, token and raw
                    // message into queryUserName. The access token is read again on each click.
                    presenter.userDataSource.queryUserName(
                        InquiryReplyLambda(presenter, inquiryId, request, token, message)
                    )
                }
            }

            2 -> {

                val activity = target as LegalActivity
                activity.openUrl("https://company.example/privacy-policy/")
                // reloadPage is called right after openUrl, on every tap.
                activity.reloadPage()
            }

            3 -> {

                val activity = target as PinCodeActivity
                val presenter = activity.presenter as ProfileRepositoryHolder
                // In this holder, presenter.presenter is the view side. Without network it is told
                // through onNoInternet; otherwise loading starts and a LogoutLambda is passed to
                // queryUserName.
                val view = presenter.presenter
                if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
                    view.onNoInternet()
                } else {
                    view.setLoading(true)
                    presenter.userDataSource.queryUserName(LogoutLambda(presenter))
                }

                // pin_code_forgot is logged on every tap, including when there is no network and
                // no logout request is made.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val param = Bundle().apply { putString("method", "pin_code") }
                firebaseAnalytics.logEvent("pin_code_forgot", param)
            }

            4 -> {

                val activity = target as UserSettingActivity
                val binding = activity.binding
                // Visibility drives the toggle. A visible two-step section collapses and its arrow
                // turns to 0; a hidden or gone section expands and its arrow turns to 270.
                if (binding.layoutTwoStepVrf.visibility == View.VISIBLE) {
                    AppUtils.collapse(binding.layoutTwoStepVrf)
                    AppUtils.rotate(binding.ivDownTwoStepVrf, 0f)
                } else {
                    AppUtils.expand(binding.layoutTwoStepVrf)
                    AppUtils.rotate(binding.ivDownTwoStepVrf, 270f)
                }
            }

            5 -> {

                val dialog = target as CampaignDetailsDialog
                val campaign = dialog.campaign
                val campaignUrl = campaign.url ?: ""
                // A null campaign url counts as empty. In that case no tab opens and no
                // visit_website event is logged, but the dialog is still dismissed below.
                if (campaignUrl.isNotEmpty()) {
                    openCustomTab(dialog.activity, campaignUrl)
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(dialog.context)
                    val param = Bundle().apply {
                        putString(FirebaseAnalytics.Param.CONTENT, campaign.url ?: "")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign")
                        putString(FirebaseAnalytics.Param.VALUE, campaign.business_name ?: "")
                    }
                    firebaseAnalytics.logEvent("visit_website", param)
                }
                dialog.dismiss()
            }

            6 -> {

                val dialog = target as DeleteAccountMsgDialog
                // callback.onComplete runs before dismiss, so the callback runs while the dialog
                // is still showing.
                dialog.callback.onComplete()
                dialog.dismiss()
            }

            7 -> {

                // Cases 7 to 9 hand the click straight to the fragment or its listener, with no
                // checks here.
                val fragment = target as CardLinkFragment
                fragment.listener.onCardLinkTapped()
            }

            8 -> {

                val fragment = target as ContactUsFragment
                fragment.getListener().onContactSelected()
            }

            9 -> {

                val fragment = target as LoginFragment
                fragment.submitLogin()
            }

            10 -> {

                val fragment = target as VoucherListFragment2
                val context = fragment.requireContext()
                // A new info dialog with the keys "experiences" and "experiences_info" is built
                // and shown on each tap.
                AppSectionInfoDialog(context, "experiences", "experiences_info").show()
            }

            11 -> {

                val fragment = target as InquiryListFragment

                // The switch happens only when status is not already "closed", so a repeated tap
                // does nothing. A null binding also skips everything, including the status change.
                if (fragment.status != "closed") {
                    val bindingPagination = fragment.binding
                    if (bindingPagination != null) {
                        with(bindingPagination.btnOpen) {
                            // The open button becomes enabled with no background and white text,
                            // while the closed button is disabled with the rounded white
                            // background and primary-colored text.
                            isEnabled = true
                            background = null
                            setTextColor(fragment.requireActivity().getColor(R.color.colorWhite))
                        }
                        with(bindingPagination.btnClosed) {
                            isEnabled = false
                            background = ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.bg_edit_round_corner_white,
                                fragment.requireActivity().theme
                            )
                            setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.colorPrimary,
                                    fragment.requireActivity().theme
                                )
                            )
                        }
                        // Status is set before the reset, and currentRow goes back to 0, so the
                        // reload runs with the "closed" status from the first row.
                        fragment.status = "closed"
                        fragment.pagination.currentRow = 0
                        fragment.loadInquiries()
                    }
                }
            }

            12 -> {

                val fragment = target as SearchFragment
                // Starts the ambassador activity from the fragment's context without any extras.
                fragment.startActivity(Intent(fragment.requireContext(), BecomeDaaliAmbassador::class.java))
            }

            13 -> {

                val fragment = target as SettingFragment

                val profile = fragment.profile
                // Navigation happens only when a profile is loaded and emailVerify is not "1". A
                // null profile makes the tap do nothing.
                if (profile != null && profile.emailVerify != "1") {
                    fragment.listener.navigateToVerifyMailDetails()
                }
            }

            else -> {
                (target as CustomRatingView).setRating(5)
            }
        }
    }
}
