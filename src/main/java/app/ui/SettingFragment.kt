/*
 * Runs the settings screen: it shows the user's profile and reward balance, toggles menu entries
 * from remote config, and forwards most taps to the injected ProfileViewContract. onCreate makes
 * this fragment the view of the presenter, which is cast to ProfilePresenter. onViewCreated
 * applies visibility flags, clears the "view_refresh" preference flag, calls loadData and queries
 * the reward and user data sources. The binding exists only between onCreateView and
 * onDestroyView, and every write to it goes through binding?.let, so results that arrive outside
 * that window are dropped. In-app updates use a Play Core AppUpdateManager that is created only
 * when checkForUpdate runs, so onResume and onStop first check whether it is initialized.
 */
package app.ui

import app.common.formatPoints

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.viewbinding.ViewBindings
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.binding.FragmentSettingBinding
import app.callbacks2.InstallStateListener
import app.common.loadCircleImage
import app.support.AppUtils.Companion.setBorderBackground
import app.support.setVisible
import app.presenter.BusinessListSelector
import app.presenter.NonEmptyListHandler
import app.presenter.NonEmptyListHandler2
import app.presenter.ProfilePresenter
import app.views.CampaignListHolder
import app.views.ProfileViewContract
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.config.MyApplication
import com.obroren.daali.model.ProfileModel
import com.obroren.daali.model.SettingPageAction
import javax.inject.Inject
import app.contracts.SettingPresenter
import app.prefs.PrefsHelper
import app.rewards.BalanceState
import app.utils.LocationUtils

/**
 * Data reaches the screen through the overridden updateRewardPoints and setProfile, which write
 * straight into the binding, and through the reward callback built by the private
 * updateRewardPoints().
 */
class SettingFragment : HiltFragmentJ(), CampaignListHolder {
    /**
     * Nullable so that onDestroyView can release the views; callers must use binding?. because it
     * is null before onCreateView and after onDestroyView.
     */
    var binding: FragmentSettingBinding? = null
    /**
     * Assigned only in checkForUpdate, and each call replaces it with a new manager; reading it
     * earlier throws UninitializedPropertyAccessException, hence the isInitialized guards.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered on the manager when a flexible update flow starts and unregistered in onStop.
     */
    private var installStateListener: InstallStateListener? = null
    /**
     * Renames the JVM setter so that it does not clash with the overridden
     * setProfile(ProfileModel), which has the same name and parameter type.
     */
    @set:JvmName("assignProfile")
    var profile: ProfileModel? = null
    override fun updateRewardPoints(rewardDb: BalanceState) {
        binding?.let {
            val conversion: Double = rewardDb.totalBalance.orEmpty()
                .takeIf(String::isNotEmpty)?.toDouble() ?: DEFAULT_VALUE.toDouble()
            it.txtPoint.text =
                formatPoints(conversion, 0)
        }
    }

    /**
     * When the fragment is not visible the whole call is ignored: the profile is not kept, the
     * preference is not written, and the views are not updated.
     */
    override fun setProfile(profile: ProfileModel) {
        if (isVisible) {
            this.profile = profile
            val context = requireContext()
            val userId = profile.userId
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            // Points the shared PrefsHelper.preferences at this file, so other readers of
            // PrefsHelper see the stored "app_user_id"; apply writes it asynchronously.
            PrefsHelper.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            editor?.putString("app_user_id", userId)
            editor?.apply()
            // Only the exact string "1" counts as verified, which shows the check icon and hides
            // the verify button. Any other value, including an empty one, shows the error icon and
            // the button.
            val emailValid = if (profile.emailVerify == "1") {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_circle,
                    requireActivity().theme
                )
            } else {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_baseline_error_24,
                    requireActivity().theme
                )
            }
            val notificationCount = profile.notification
            binding?.let {
                it.txtName.text = profile.name
                it.txtUserEmail.text = profile.email
                it.txtPhoneNum.text = profile.phone
                it.btnVerifyEmail.setVisible(profile.emailVerify != "1")
                it.txtUserEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, emailValid, null)
                // An empty image string skips loading and leaves whatever the layout already
                // shows.
                if (profile.image.length > 0) {
                    it.imgUserImage.loadCircleImage(profile.image)
                }
                // With a count of 3 the badge reads "3" and is shown. A count of 0 or below hides
                // both the frame and its text, and the count is also passed to setBorderBackground
                // for the profile frame.
                val notificationText = notificationCount.toString()
                it.txtNotificationCount.text = notificationText
                it.flNotificationCount.setVisible(notificationCount > 0)
                it.txtNotificationCount.setVisible(notificationCount > 0)
                setBorderBackground(notificationCount, it.layoutProfile)
            }
        }

    }

    /**
     * Every use of the presenter casts it to ProfilePresenter, so any other SettingPresenter
     * binding makes those casts throw ClassCastException.
     */
    @Inject
    lateinit var presenter: SettingPresenter

    @Inject
    lateinit var listener: ProfileViewContract

    /**
     * The property already produces a JVM getter named getListener, so this function gets a
     * different JVM name to avoid a signature clash; Kotlin callers still call getListener().
     */
    @JvmName("requireListener")
    fun getListener(): ProfileViewContract = listener

    /** The legal page that the menu's page entry opens. */
    val pageData = "PrivacyPolicy"

    /**
     * Attaches as the presenter's view before any view exists, so profile or balance pushes that
     * arrive before onCreateView do nothing. It then logs a screen_view analytics event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as ProfilePresenter).view = this
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val eventParam = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to
            "Setting",
            "screen_class" to
            "setting_view"
        )
        firebaseAnalytics.logEvent("screen_view", eventParam)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)

        // Every listed view is required; the first missing one aborts with its resource name
        fun <T : View> bindRequired(id: Int): T {
            // The cast is unchecked inside the function because T is erased, so a view of the
            // wrong type fails with ClassCastException at the call site.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val btnAboutUs = bindRequired<TextView>(R.id.btnAboutUs)
        val btnAddCard = bindRequired<TextView>(R.id.btnAddCard)
        val btnBack = bindRequired<AppCompatImageView>(R.id.btnBack)
        val btnBecomeDaaliAmbassador = bindRequired<TextView>(R.id.btnBecomeDaaliAmbassador)
        val btnContactUs = bindRequired<TextView>(R.id.btnContactUs)
        val btnCoupon = bindRequired<TextView>(R.id.btnCoupon)
        val btnEarnPoints = bindRequired<LinearLayout>(R.id.btnEarnPoints)
        val btnEarnPointsTapjoy = bindRequired<LinearLayout>(R.id.btnEarnPointsTapjoy)
        val btnEditProfile = bindRequired<TextView>(R.id.btnEditProfile)
        val btnHowToUse = bindRequired<TextView>(R.id.btnHowToUse)
        val btnInviteFriend = bindRequired<TextView>(R.id.btnInviteFriend)
        val btnLogout = bindRequired<TextView>(R.id.btnLogout)
        val btnLuckySpin = bindRequired<LinearLayout>(R.id.btnLuckySpin)
        val btnNoticeSetting = bindRequired<TextView>(R.id.btnNoticeSetting)
        val btnNotifications = bindRequired<AppCompatImageView>(R.id.btnNotifications)
        val btnRateUs = bindRequired<TextView>(R.id.btnRateUs)
        val btnUpdateDaali = bindRequired<TextView>(R.id.btnUpdateDaali)
        val btnUserSetting = bindRequired<TextView>(R.id.btnUserSetting)
        val btnVerifyEmail = bindRequired<LinearLayout>(R.id.btnVerifyEmail)
        // The inflated view itself is the root, and it must be a CoordinatorLayout or this cast
        // throws.
        val root = view as CoordinatorLayout
        val flNotificationCount = bindRequired<FrameLayout>(R.id.flNotificationCount)
        // These lookups discard their result; they only make inflation fail when the layout lacks
        // these views.
        bindRequired<ImageView>(R.id.imageView2)
        bindRequired<ImageView>(R.id.imageView6)
        bindRequired<ImageView>(R.id.imgEarnPointTapjoy)
        val imgUserImage = bindRequired<AppCompatImageView>(R.id.imgUserImage)
        val layoutProfile = bindRequired<FrameLayout>(R.id.layoutProfile)
        bindRequired<TextView>(R.id.lblEarnPointTapjoy)
        bindRequired<TextView>(R.id.textView2)
        bindRequired<TextView>(R.id.textView3)
        bindRequired<TextView>(R.id.textView4)
        bindRequired<TextView>(R.id.textView5)
        bindRequired<TextView>(R.id.txtEarnPointTapjoy)
        val txtFAQs = bindRequired<TextView>(R.id.txtFAQs)
        val txtName = bindRequired<TextView>(R.id.txtName)
        val txtNotificationCount = bindRequired<TextView>(R.id.txtNotificationCount)
        val txtPhoneNum = bindRequired<TextView>(R.id.txtPhoneNum)
        val txtPoint = bindRequired<TextView>(R.id.txtPoint)
        val txtPrivacyPolicy = bindRequired<TextView>(R.id.txtPrivacyPolicy)
        val txtTermsConditions = bindRequired<TextView>(R.id.txtTermsConditions)
        val txtUserEmail = bindRequired<TextView>(R.id.txtUserEmail)
        val txtVersionName = bindRequired<TextView>(R.id.txtVersionName)

        // Arguments are positional and must follow the binding constructor's parameter order
        // exactly; root is passed both first and again before flNotificationCount.
        val binding = FragmentSettingBinding(
            root,
            btnAboutUs,
            btnAddCard,
            btnBack,
            btnBecomeDaaliAmbassador,
            btnContactUs,
            btnCoupon,
            btnEarnPoints,
            btnEarnPointsTapjoy,
            btnEditProfile,
            btnHowToUse,
            btnInviteFriend,
            btnLogout,
            btnLuckySpin,
            btnNoticeSetting,
            btnNotifications,
            btnRateUs,
            btnUpdateDaali,
            btnUserSetting,
            btnVerifyEmail,
            root,
            flNotificationCount,
            imgUserImage,
            layoutProfile,
            txtFAQs,
            txtName,
            txtNotificationCount,
            txtPhoneNum,
            txtPoint,
            txtPrivacyPolicy,
            txtTermsConditions,
            txtUserEmail,
            txtVersionName
        )
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared timerStopped flag on every resume.
        MyApplication.timerStopped = false
        val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsHelper.preferences = sharedPreferences
        val firebaseToken = sharedPreferences?.getString("firebase_token", "")
        // Only whether a token is stored is logged, never the token itself
        Log.d("Firebase Token", if (firebaseToken.isNullOrEmpty()) "" else "available")
        val refreshPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsHelper.preferences = refreshPreferences
        // A true flag is reset to false before loadData runs, so each time the flag is set it
        // causes one reload.
        val viewRefresh: Boolean = refreshPreferences?.getBoolean("view_refresh", false) ?: false
        if (viewRefresh) {
            val editor = PrefsHelper.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }
        if (viewRefresh) {
            (presenter as ProfilePresenter).loadData()
        }
        // Checks for a finished download only after checkForUpdate has created the manager in this
        // fragment instance.
        if (::appUpdateManager.isInitialized) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                // 11: the update has been downloaded and waits to be installed
                if (appUpdateInfo.installStatus() == 11) {
                    showUpdateDownloadedSnackbar()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty config string makes Gson return null, and then every button keeps its layout
        // visibility; malformed JSON makes fromJson throw.
        val settingActionString = FirebaseRemoteConfig.getInstance().getString("setting_page_action")
        val settingPageAction =
            Gson().fromJson(settingActionString, SettingPageAction::class.java) as SettingPageAction?
        if (settingPageAction != null) binding?.let {
            it.btnUserSetting.setVisible(settingPageAction.userSetting)
            it.btnBecomeDaaliAmbassador.setVisible(settingPageAction.becomeDaaliAmbassador)
            it.btnAddCard.setVisible(settingPageAction.addAccount)
            it.btnNoticeSetting.setVisible(settingPageAction.noticeSetting)
            it.btnInviteFriend.setVisible(settingPageAction.inviteFriend)
            it.btnCoupon.setVisible(settingPageAction.coupon)
            it.btnLuckySpin.setVisible(settingPageAction.dailySpin)
            it.btnEarnPoints.setVisible(settingPageAction.earnPoint)
            // Shown when either of the two earn-point flags is true.
            it.btnEarnPointsTapjoy.setVisible(settingPageAction.earnPointTapjoy || settingPageAction.earnPointTapResearch)
            it.btnContactUs.setVisible(settingPageAction.contactUs)
            it.btnAboutUs.setVisible(settingPageAction.addAccount)
            it.btnRateUs.setVisible(settingPageAction.rateUs)
            it.btnUpdateDaali.setVisible(settingPageAction.updateDaali)
            it.btnHowToUse.setVisible(settingPageAction.howToUseDaali)
            it.btnLogout.setVisible(settingPageAction.logout)
        }
        val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsHelper.preferences = sharedPreferences
        // Clearing the flag here matters because onViewCreated runs before onResume. On first
        // display, a true flag is reset here, onResume then reads false, and loadData runs only
        // once.
        val viewRefresh: Boolean = sharedPreferences?.getBoolean("view_refresh", false) ?: false
        if (viewRefresh) {
            val editor = PrefsHelper.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }
        // The initial load runs whether or not view_refresh was set.
        (presenter as ProfilePresenter).loadData()

        // Two buttons lead to navigateToClaimPointDetails, and both txtUserEmail and
        // btnVerifyEmail open the verify-mail screen.
        binding?.let {
            it.btnNoticeSetting.setOnClickListener {
                listener.navigateToMyNoticeSettingDetails()
            }
            it.btnBack.setOnClickListener {
                listener.navigateBack()
            }
            it.btnUserSetting.setOnClickListener {
                listener.navigateToPersonalNewsDetails()
            }
            it.btnLogout.setOnClickListener {
                listener.showLogoutDialog()
            }
            it.btnContactUs.setOnClickListener {
                listener.navigateToContactUsDetails()
            }
            it.btnNotifications.setOnClickListener {
                listener.navigateToNotificationDetails()
            }
            it.txtPrivacyPolicy.setOnClickListener {
                listener.navigateToPrivacyPolicyDetails()
            }
            it.btnAboutUs.setOnClickListener {
                listener.navigateToAboutUsDetails()
            }
            it.btnBecomeDaaliAmbassador.setOnClickListener {
                listener.navigateToClaimPointDetails()
            }

            it.btnInviteFriend.setOnClickListener {
                listener.navigateToActionInviteDetails()
            }
            it.btnCoupon.setOnClickListener {
                listener.showPurchaseCouponDialog()
            }
            it.btnEditProfile.setOnClickListener {
                listener.navigateToEditInfoDetails()
            }
            it.btnAddCard.setOnClickListener {
                // Called with an empty string argument.
                listener.navigateToAddCardOrPaymentDetail("")
            }
            it.btnLuckySpin.setOnClickListener {
                listener.navigateToDailySpinDetails()
            }
            it.btnEarnPoints.setOnClickListener {
                listener.navigateToClaimPointDetails()
            }
            it.btnEarnPointsTapjoy.setOnClickListener {
                // Uses the overload that takes a string argument and passes an empty one.
                listener.navigateToActionInviteDetails("")
            }
            it.txtUserEmail.setOnClickListener {
                listener.navigateToVerifyMailDetails()
            }
            it.btnVerifyEmail.setOnClickListener {
                listener.navigateToVerifyMailDetails()
            }
            it.txtFAQs.setOnClickListener {
                listener.navigateToFAQ()
            }
            it.btnHowToUse.setOnClickListener {
                listener.navigateToHowToUseDetails()
            }
            it.txtTermsConditions.setOnClickListener {
                listener.navigateToTermsConditionDetails()
            }
            it.btnUpdateDaali.setOnClickListener {
                checkForUpdate()
            }
            it.btnRateUs.setOnClickListener {
                listener.navigateToRateUsDetails()
            }

            // The text reads, for example, "Version 2.3" when the package's versionName is "2.3".
            val appVersion =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 1)
                    .versionName
            it.txtVersionName.text = "Version $appVersion"
        }

        (presenter as ProfilePresenter).rewardDataSource.queryAll(BusinessListSelector(updateRewardPoints()))
        (presenter as ProfilePresenter).userDataSource.queryAllUsers(NonEmptyListHandler2(filterCampaigns()))
    }

    /**
     * Builds the callback passed to the reward query. It uses the same empty-to-DEFAULT_VALUE
     * conversion as the override and ends with Unit to fit the function type.
     */
    private fun updateRewardPoints() = { rewards: BalanceState ->
        binding?.let {
            val conversion: Double = rewards.totalBalance.orEmpty()
                .takeIf(String::isNotEmpty)?.toDouble() ?: DEFAULT_VALUE.toDouble()
            it.txtPoint.text =
                formatPoints(conversion, 0)
        }
        Unit
    }

    /**
     * Accepts any result and does nothing, so the user query's result is discarded.
     */
    private fun filterCampaigns() = { _: Any? ->
        Unit
    }

    companion object {
        /**
         * Balance shown when totalBalance is null or empty.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Forwards to the listener unchanged.
     */
    override fun notifyHostAction() {
        listener.notifyHostAction()
    }

    /**
     * The update info lookup is asynchronous, so all decisions happen in the success listener, and
     * no failure listener is attached. An available update starts a FLEXIBLE flow and registers
     * the install listener; otherwise the installed version code is compared with remote config.
     */
    fun checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            Log.d("update", appUpdateInfo.updateAvailability().toString())
            Log.d("update FLEXIBLE", appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)).toString())
            // 2: an update is available in the store
            if (appUpdateInfo.updateAvailability() == 2) {
                installStateListener = InstallStateListener(1, this)
                appUpdateManager.registerListener(installStateListener!!)
                appUpdateManager.startUpdateFlow(appUpdateInfo, requireActivity(), AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            } else {
                val myPackageName = requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName,
                    1
                )
                // longVersionCode exists only from API 28, so older devices use the int
                // versionCode widened to Long.
                val longVersionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) myPackageName.longVersionCode
                    else myPackageName.versionCode.toLong()
                val code =
                    FirebaseRemoteConfig.getInstance().getString("android_app_version")
                // For example, an installed code of 41 and a configured "42" open the update
                // intent, while 42 or higher shows the toast. A configured value that is not
                // numeric also shows the toast.
                if (code.toLongOrNull()?.let { longVersionCode < it } == true) {
                    requireActivity().startActivity(LocationUtils.appUpdateIntent())
                } else {
                    Toast.makeText(requireContext(), "Everything up to date!", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar until it is dismissed or RESTART is tapped, and the tap
     * is handled by UpdateClickListener. Nothing is shown once the binding is gone.
     */
    fun showUpdateDownloadedSnackbar() {
        binding?.root?.let {
            val snackbar = Snackbar.make(
                it, "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART", UpdateClickListener(1, this))
            val color = requireActivity().getColor(R.color.colorPrimary)
            snackbar.setActionTextColor(color)
            snackbar.show()
        }


    }

    /**
     * Only results for request code 1000 are handled. RESULT_OK produces no toast, and a cancel
     * shows a toast. Any other code shows a failure toast and calls checkForUpdate again, which
     * starts a new flow if the store still reports an update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                val message: String
                when (resultCode) {
                    RESULT_OK -> {
                        message = "Update success!"
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }

                    RESULT_CANCELED -> {
                        message = "Update canceled"
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        message = "Update Failed!"
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                        checkForUpdate()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before the views are torn down, so later presenter or update
        // callbacks find null and skip their UI work.
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The guard avoids touching a manager that was never created; the listener is only
        // non-null after a flexible flow has started.
        if (::appUpdateManager.isInitialized) {
            installStateListener?.let { it2 ->
                appUpdateManager.unregisterListener(it2)
            }
        }
    }
}
