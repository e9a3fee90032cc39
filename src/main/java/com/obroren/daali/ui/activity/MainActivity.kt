/*
 * Hosts the app's main screen: a bottom tab bar, reached through binding.firstView, and a frame
 * container, binding.secondView, into which one fragment at a time is swapped by replaceFragment.
 * Requests to navigate come from tab taps, the launching intent's "action" extra, deep links and
 * presenter callbacks, and navigateTo turns each into a tab screen or a ViewDetailsActivity,
 * SurveyActivity or update intent. currentTab is the shared state: each show method records the
 * tab number, the tab listener compares against it, and onSaveInstanceState and onCreate save and
 * restore it. onCreate must build the binding before anything touches the bar. It also seeds the
 * view model, starts permission, update, remote config and alarm work, while onResume reloads
 * rewards and users and onStop unregisters the install listener.
 */
package com.obroren.daali.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.CardLayoutBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import app.callbacks2.ClickDispatcher
import app.callbacks2.ConfigFetchCompleteListener
import app.callbacks2.MainActivityBase
import app.callbacks2.MainStatusBinder
import app.callbacks2.MainUiStateBinder
import app.callbacks2.ObserverDispatcher2
import app.callbacks2.RemoteConfigSettingsInitializer
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.HomeDataModel
import app.common.parseDate
import app.common.showSessionExpired
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ui.CardTransactionsFragment
import app.ui.MainFragment
import app.ui.VoucherListFragment2
import java.util.Calendar
import javax.inject.Inject
import nl.joery.animatedbottombar.AnimatedBottomBar
import app.presenter.ListCallbackTwo
import app.presenter.NonEmptyListHandler2
import app.presenter.PasswordChangeAction
import app.presenter.ReminderSetAction
import app.presenter.UserPresenter2
import app.model.UserDb
import app.utils.scheduleAlarm
import view.WalletListener
import app.ui.callbacks.BusinessPresenterView
import contract.MainPresenter
import fragments.RewardWalletFragment
import app.prefs.DaaliPrefs
import rewards.BalanceState
import utils.AppUtils
import utils.NetworkUtils
import viewmodel.CardViewModel
import base.BasePresenter

/**
 * Main screen activity that also acts as the wallet listener and business presenter view, so its
 * overrides are driven by fragments and presenters rather than by its own code.
 */
class MainActivity : MainActivityBase(), WalletListener, BusinessPresenterView {


    /**
     * Activity-scoped view model holding the reward balance, the profile and the cached home lists
     * that onCreate seeds from the "home_data" extra.
     */
    private val viewModel: CardViewModel by viewModels()
    /**
     * Publishes the balance that "most_popular" and "experience" navigation later serialises;
     * until this runs, those two actions open nothing.
     */
    override fun updateRewardDetail(balance: BalanceState) {
        viewModel.rewardDetail.value = balance
    }

    /**
     * The integer is passed as the "action" extra and ViewDetailsActivity decides which screen it
     * shows.
     */
    override fun openViewDetails(action: Int) {
        val intent = Intent(this, ViewDetailsActivity::class.java)
                .putExtra("action", action)
        startActivity(intent)
    }

    /**
     * Uses action 9 and adds the voucher type and whether used vouchers are listed.
     */
    override fun openVouchers(voucherType: Int, showUsed: Boolean) {
        val intent = Intent(this, ViewDetailsActivity::class.java)
                .putExtra("action", 9)
                .putExtra("voucher_type", voucherType)
                .putExtra("show_used", showUsed)
        startActivity(intent)
    }

    /**
     * Setting the profile triggers the badge observer registered in onCreate.
     */
    override fun updateProfile(profile: UserDb) {
        viewModel.profile.value = profile
    }

    override fun getActivityContext(): Context = this

    /** Whether the location permission rationale should be shown (it was refused before). */
    override fun shouldShowRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun openProfile() {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    override fun openInviteFriend() {
        startActivity(Intent(this, InviteFriendActivity::class.java)
                .putExtra("is_share", true))
    }

    override fun openBusinessMaps() {
        startActivity(Intent(this, BusinessMapsActivity::class.java))
    }

    /**
     * Moves only the bar; any screen change happens through the tab listener.
     */
    override fun selectOfferTab() {
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_offer)
    }

    override fun openUserHome() {
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_home)
    }

    /** The home screen is shown anew and loads its data. */
    override fun requestRefresh() {
        replaceFragment(MainFragment().apply { arguments = Bundle().apply { putBoolean("fetch_data", true) } })
    }

    /**
     * Both gift card callbacks just move the bar to the offer tab.
     */
    override fun onGiftCardAction() = selectOfferTab()

    override fun onGiftCardClick() = selectOfferTab()

    /** The cards tab asks for its accounts again: it is shown anew with the cards. */
    override fun reloadAccounts() = showCardsScreen(true, false)

    /**
     * Both wallet callbacks show the reward wallet screen directly.
     */
    override fun onViewWallet() = showRewardWallet()

    override fun onWalletClicked() = showRewardWallet()

    /**
     * Maps a key to a screen: Int keys are bar tab IDs, String keys are action names from intents
     * or callbacks, and any other key does nothing. For example, "pending_transactions" leads to
     * showCardsScreen(false, true). When fromMyFragment is true, each detail action first puts the
     * home screen in the container, so home is what remains underneath the opened activity. A bar
     * tap on the cards tab uses showCardsFlag, which setShowCards sets.
     */
    fun navigateTo(keyName: Any?, fromMyFragment: Boolean) {

        if (keyName == R.id.action_home) {
            showHomeScreen()
        } else
            if (keyName == R.id.action_offer) {
                showOfferScreen()
            } else
                if (keyName == R.id.action_cards) {
                    showCardsScreen(showCardsFlag, false)
                } else
                    if (keyName == R.id.action_setting) {
                        showRewardWallet()
                    } else
                        if (keyName == "home" || keyName == "daali_app") {
                            showHomeScreen()
                        } else
                            if (keyName == "offer") {
                                showOfferScreen()
                            } else
                                if (keyName == "transactions") {
                                    showCardsScreen(false, false)
                                } else
                                    if (keyName == "pending_transactions") {
                                        showCardsScreen(false, true)
                                    } else
                                        if (keyName == "account" || keyName == "link_card") {
                                            showCardsScreen(true, false)
                                        } else
                                            if (keyName == "reward") {
                                                showRewardWallet()
                                            } else
                                                if (keyName == "instant_gift_card") {

                                                    // With fromMyFragment true, "instant_gift_card"
                                                    // swaps in home and then opens details with action
                                                    // 3.
                                                    if (fromMyFragment)
                                                        showHomeScreen()

                                                    openViewDetails(3)
                                                } else
                                                    if (keyName == "business") {

                                                        if (fromMyFragment)
                                                            showHomeScreen()

                                                        openViewDetails(1)
                                                    } else
                                                        if (keyName == "click_to_earn") {

                                                            if (fromMyFragment)
                                                                showHomeScreen()

                                                            openViewDetails(11)
                                                        } else
                                                            if (keyName == "campaign") {

                                                                if (fromMyFragment)
                                                                    showHomeScreen()

                                                                openViewDetails(2)
                                                            } else
                                                                if (keyName == "most_popular") {

                                                                    if (fromMyFragment)
                                                                        showHomeScreen()

                                                                    // With no reward balance loaded yet, the method
                                                                    // returns here, so nothing opens. Home may already
                                                                    // have been shown just above.
                                                                    val balance = viewModel.rewardDetail.value ?: return
                                                                    // The balance travels as a JSON string under
                                                                    // "reward", because the intent carries it as a
                                                                    // String extra.
                                                                    val data = Gson().toJson(balance)
                                                                    val intent = Intent(this, ViewDetailsActivity::class.java)
                                                                            .putExtra("action", 6)
                                                                            .putExtra("reward", data)

                                                                    startActivity(intent)
                                                                } else
                                                                    if (keyName == "experience") {

                                                                        if (fromMyFragment)
                                                                            showHomeScreen()

                                                                        val balance = viewModel.rewardDetail.value ?: return
                                                                        val data = Gson().toJson(balance)
                                                                        val intent = Intent(this, ViewDetailsActivity::class.java)
                                                                                .putExtra("action", 7)
                                                                                .putExtra("reward", data)

                                                                        startActivity(intent)
                                                                    } else
                                                                        if (keyName == "survey") {

                                                                            if (fromMyFragment)
                                                                                showHomeScreen()

                                                                            // Reads "associatedId" from the activity's own
                                                                            // launching intent, not from the key, so a missing
                                                                            // id is sent as an empty survey id.
                                                                            val surveyId = intent.getStringExtra("associatedId") ?: ""

                                                                            val iSurvey = Intent(this, SurveyActivity::class.java)
                                                                                    .putExtra("surveyId", surveyId)
                                                                            startActivity(iSurvey)
                                                                        } else {
                                                                            // "update" opens the intent from
                                                                            // AppUtils.appUpdateIntent and does not touch the
                                                                            // fragment container.
                                                                            if (keyName == "update") {
                                                                                val iUpdate = AppUtils.appUpdateIntent()
                                                                                startActivity(iUpdate)
                                                                            }
                                                                        }
    }

    /**
     * Callers from outside pass false, so detail actions open without switching the container to
     * home.
     */
    override fun navigateToAction(action: String?) {
        navigateTo(action, false)
    }

    /**
     * Swaps the fragment in the container with slide animations. No back-stack entry is added, so
     * each tab screen replaces the previous one instead of stacking. commit runs asynchronously,
     * and it throws if called after the activity state has been saved.
     */
    fun replaceFragment(newFragment: Fragment) {
        supportFragmentManager.commit {
            setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left)
            replace((binding.secondView as FrameLayout).id, newFragment, null)
        }
    }

    /**
     * Assigned in onCreate; every method that casts binding.firstView throws if it is called
     * before that.
     */
    private lateinit var binding: CardLayoutBinding

    /**
     * Injected presenter that is cast to BasePresenter or UserPresenter2 where used, so the
     * injected object must be both or those casts throw.
     */
    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Shows the cards and transactions screen. The two flags go to the fragment as "isShowCard"
     * and "isShowPendingTrans". For example, reloadAccounts passes (true, false) and
     * "transactions" passes (false, false).
     */
    fun showCardsScreen(showCards: Boolean, showPending: Boolean) {
        val args = Bundle().apply {
            putBoolean("isShowCard", showCards)
            putBoolean("isShowPendingTrans", showPending)
        }

        val cardsFragment = CardTransactionsFragment().apply { arguments = args }
        replaceFragment(cardsFragment)
        // Tab numbers must match the restore mapping in onCreate: 0 home, 1 offer, 2 cards, 3
        // reward wallet. Set before the bar is moved, so its listener leaves this screen alone.
        currentTab = 2
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_cards)

        // Every tab switch logs a "bottom_navigation_click" event whose value names the tab.
        val anaLitics = FirebaseAnalytics.getInstance(this)
        anaLitics.logEvent("bottom_navigation_click", Bundle().apply { putString("value", "action_card") })
    }

    /**
     * Offer screen. Here the bar is moved before currentTab becomes 1, the reverse of the order in
     * showCardsScreen.
     */
    fun showOfferScreen() {
        replaceFragment(VoucherListFragment2())
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_offer)
        currentTab = 1

        val anaLitics = FirebaseAnalytics.getInstance(this)
        anaLitics.logEvent("bottom_navigation_click", Bundle().apply { putString("value", "action_offer") })
    }

    /**
     * Home screen. Unlike the other show methods, it never calls selectTabById, so it only records
     * tab 0.
     */
    fun showHomeScreen() {
        val homeFrag = MainFragment()

        // Ask the home screen to load its data when none is cached yet
        if (viewModel.businessesList.value.isNullOrEmpty()) {
            homeFrag.arguments = Bundle().apply {
                putBoolean("fetch_data", true)
            }
        }
        replaceFragment(homeFrag)
        currentTab = 0

        val anaLitics = FirebaseAnalytics.getInstance(this)
        anaLitics.logEvent("bottom_navigation_click", Bundle().apply { putString("value", "action_home") })
    }

    /**
     * Tab number of the screen now shown, using 0 home, 1 offer, 2 cards and 3 reward wallet. It
     * is saved under "curChoice".
     */
    private var currentTab = 0

    /**
     * Set by checkForAppUpdate. onResume and onStop only act when it is non-null.
     */
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Kept so that onStop can unregister the listener from appUpdateManager.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Creates a new update manager on every call, including the retry from onActivityResult, and
     * asks the store asynchronously for update info.
     */
    fun checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo

        // Starts the update flow once an update is reported as available.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.d("update", appUpdateInfo.updateAvailability().toString())
            Log.d("update FLEXIBLE", appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE).toString())


            // Only the UPDATE_AVAILABLE state starts a flow. Any other availability just logs and
            // returns.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val listener = InstallStateUpdatedListener { state ->
                    // After the update is downloaded, ask the user to restart the app.
                    if (state.installStatus() == InstallStatus.DOWNLOADED)
                        showUpdateSnackbar()
                }
                installStateListener = listener
                appUpdateManager!!.registerListener(listener)
                // Flexible flow: the download runs in the background and the listener above shows
                // the restart snackbar when it finishes.
                appUpdateManager!!.startUpdateFlow(
                        appUpdateInfo,
                        this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            }
        }
    }

    /**
     * Indefinite snackbar anchored on the bar, so it stays until dismissed or acted on. Its action
     * is handled by ClickDispatcher(5, this).
     */
    fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(binding.firstView as AnimatedBottomBar, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RESTART", ClickDispatcher(5, this))
        // The action text is recoloured by reaching into the snackbar's first child, which must be
        // a SnackbarContentLayout or the cast throws.
        val color = getColor(R.color.colorPrimary)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        snackbar.show()
    }

    /**
     * Handles only request code 1000. RESULT_OK does nothing, RESULT_CANCELED shows a toast, and
     * any other code shows a failure toast and runs the update check again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Update canceled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(this, "Update Failed!", Toast.LENGTH_LONG).show()
                    checkForAppUpdate()
                }
            }
        }
    }


    /**
     * The setup order matters. The binding comes first, then the start state from the intent or
     * saved state, then the listeners, then the background work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated and its children looked up by hand. A missing bottom_navigation
        // or frame_container throws a NullPointerException naming the resource.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bottomNavigation = ViewBindings.findChildViewById<View>(view, R.id.bottom_navigation) as AnimatedBottomBar?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_navigation)))
        val frameContainer = ViewBindings.findChildViewById<View>(view, R.id.frame_container) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.frame_container)))
        val root = view as LinearLayout
        // The binding is built from the found root, bar and container, and the other methods rely
        // on it through firstView and secondView.
        binding = CardLayoutBinding(root, bottomNavigation, frameContainer, 0)

        setContentView(root)

        val analytics = FirebaseAnalytics.getInstance(this)

        // Logs a screen_view event once per creation, including recreations.
        analytics.logEvent("screen_view", Bundle(1).apply {
            putString("screen_name", "main_view")
            putString("screen_class", "main_activity")
        })


        // A fresh start reads the intent. After recreation, the fragment manager restores the
        // fragment itself, so only the bar is reselected.
        if (savedInstanceState == null) {

            // Deep links go to the presenter's user check with the link data, and the callback
            // takes it from there instead of navigateTo here.
            if (Intent.ACTION_VIEW == intent.action) {
                val linkData = intent.data
                (presenter as BasePresenter).checkHasUsers(MainDeepLinkCallback(linkData, this))
            } else {

                val action = intent.getStringExtra("action")

                // A missing "home_data" becomes an empty string and is skipped. A malformed JSON
                // string throws from fromJson, which is not caught here.
                var homeDataModelStr = intent.getStringExtra("home_data")

                if(homeDataModelStr ==null)
                    homeDataModelStr=""

                if (homeDataModelStr.isNotEmpty()){
                    val homeDataModel = Gson().fromJson(homeDataModelStr, HomeDataModel::class.java) as HomeDataModel
                    // Seeding businessesList here is what makes showHomeScreen skip fetch_data
                    // later.
                    viewModel.businessesList.value= homeDataModel.businessesList
                    viewModel.clickToEarnList.value= homeDataModel.clickToEarnList
                    viewModel.campaignList.value= homeDataModel.campaignList
                    viewModel.giftCardList.value= homeDataModel.giftCardList
                    viewModel.businessesTotalCount.value= homeDataModel.businessesTotalCount
                    viewModel.clickToEarnTotalCount.value= homeDataModel.clickToEarnTotalCount
                    viewModel.campaignTotalCount.value= homeDataModel.campaignTotalCount
                    viewModel.giftCardTotalCount.value= homeDataModel.giftCartTotalCount
                }

                // The action came through the launch intent, as built by createIntent, so it is
                // passed with fromMyFragment true.
                if (action != null) {
                    navigateTo(action, true)
                }

            }

        } else {
            // With no saved value, the tab defaults to 0, so the home tab is selected.
            currentTab = savedInstanceState.getInt("curChoice", 0)

            (binding.firstView as AnimatedBottomBar).selectTabById(
                    when (currentTab) {
                        1 -> R.id.action_offer
                        2 -> R.id.action_cards
                        3 -> R.id.action_setting
                        else -> R.id.action_home
                    }
            )
        }

        // Show a badge on the cards tab while the user has no active account
        viewModel.profile.observe(this, ObserverDispatcher2(0) { profile: Any? ->
            if (viewModel.profile.value?.activeAccountCount == 0) {
                val badgeItem = AnimatedBottomBar.Badge(
                        "!",
                        getColor(R.color.colorOrange),
                        getColor(R.color.colorWhite),
                        8)

                (binding.firstView as AnimatedBottomBar).setBadgeAtTabId(R.id.action_cards, badgeItem)
            }
        })
        (binding.firstView as AnimatedBottomBar).setOnTabSelectListener(object : AnimatedBottomBar.OnTabSelectListener {
            // Tab taps only navigate when the new index differs from currentTab.
            override fun onTabSelected(lastIndex: Int, lastTab: AnimatedBottomBar.Tab?, newIndex: Int, newTab: AnimatedBottomBar.Tab) {
                // A screen that moves the bar itself has set currentTab already.
                if (newIndex != currentTab) navigateTo(newTab.id, false)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(index: Int, tab: AnimatedBottomBar.Tab) {
            }

        })

        // The presenter's view and data sources are used through UserPresenter2, so this cast must
        // succeed for onCreate to finish.
        val userPresenter = presenter as UserPresenter2
        // Without location permission, the request is made unless the user refused it and a
        // rationale should be shown. With permission, the current location string is sent via
        // updateLocation.
        if (!NetworkUtils.isLocationPermitted(userPresenter.view.getActivityContext())) {
            if (!userPresenter.view.shouldShowRationale()) {
                NetworkUtils.requestLocationPermission(userPresenter.view.getActivityContext())
            }
        } else {
            val fields = AppUtils.getLocationString(
                    userPresenter.view.getActivityContext()
            )

            // The location fields go into a PasswordChangeAction that runs once the user name
            // query completes.
            userPresenter.userDataSource.queryUserName(
                    PasswordChangeAction(userPresenter, fields)
            )
        }

        // Runs the update check on every creation, and this sets appUpdateManager for onResume and
        // onStop.
        checkForAppUpdate()


        // Remote config start
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The settings builder is filled by RemoteConfigSettingsInitializer before build, and
        // defaults come from the XML resource.
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        RemoteConfigSettingsInitializer.invoke(settingsBuilder)
        val configUpdates = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(configUpdates)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetches and activates the remote values asynchronously. Passing the activity ties the
        // completion listener to its lifecycle.
        val firebaseTask = remoteConfig.fetchAndActivate()
        firebaseTask.addOnCompleteListener(this, ConfigFetchCompleteListener(0))
        // Remote Config end

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Ask for the notification permission on Android 13 and above.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 1003 and is only asked while the permission is still missing.
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        1003
                )
            }
        }

        // The shared preferences are handed to DaaliPrefs before getAlarmSchedule is called.
        val prefs = getSharedPreferences("DaaliPrefs", MODE_PRIVATE)
        DaaliPrefs.prefs = prefs
        // With no saved flag, the default is true, so a first run schedules the reminder.
        val isScheduled = prefs?.getBoolean("is_alarm_schedule", true)?:true
        if (isScheduled) {
            val timeStr = DaaliPrefs.getAlarmSchedule(this)
            try {
                val scheduleDate=Calendar.getInstance()
                // The stored time string is parsed into a Calendar to pull out its hour and
                // minute. For example, a parsed 21:30 gives scheduleAlarm(21, 30).
                scheduleDate.time = timeStr.parseDate()
                val hour = scheduleDate.get(Calendar.HOUR_OF_DAY)
                val min = scheduleDate.get(Calendar.MINUTE)
                scheduleAlarm(hour, min)
                reminderPresenter.scheduleReminder(this, timeStr, true)
            } catch (e: Exception) {
                // A parse or scheduling failure is only logged, and then neither the alarm nor the
                // reminder is set.
                Log.e("Exception", e.message ?: "")
            }
        }
    }

    /**
     * Each return to the foreground queries rewards and users again through the presenter's data
     * sources.
     */
    override fun onResume() {
        super.onResume()

        (presenter as UserPresenter2).rewardDataSource.queryAll(
                ListCallbackTwo(
                        MainStatusBinder(this)
                )
        )

        (presenter as UserPresenter2).userDataSource.queryAllUsers(
                NonEmptyListHandler2(
                        MainUiStateBinder(this)
                )
        )

        // Shows the restart snackbar again if a flexible update finished downloading while the
        // activity was away.
        appUpdateManager?.let { manager ->
            manager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->

                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                }
            }
        }

    }

    /**
     * Reward wallet screen. The bar is moved to the setting tab and the screen is recorded as tab
     * 3.
     */
    override fun showRewardWallet() {
        replaceFragment(RewardWalletFragment())
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_setting)
        currentTab = 3

        val anaLitics = FirebaseAnalytics.getInstance(this)
        anaLitics.logEvent("bottom_navigation_click", Bundle().apply { putString("value", "action_reward_wallet") })
    }

    /**
     * Saves the tab number that onCreate maps back to a tab ID.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("curChoice", currentTab)
    }

    /**
     * Chooses whether a bar tap on the cards tab opens with cards shown. It starts false.
     */
    private var showCardsFlag = false
    /**
     * Stores the flag and then moves the bar to the cards tab.
     */
    override fun setShowCards(showCards: Boolean) {
        this.showCardsFlag = showCards
        (binding.firstView as AnimatedBottomBar).selectTabById(R.id.action_cards)
    }

    /**
     * Resets the presenter before showing the expired-session screen.
     */
    override fun signOut() {

        (presenter as BasePresenter).reset()
        showSessionExpired(this)
    }

    /**
     * Unregisters the install listener on every stop. The reference is kept, so the next onStop
     * unregisters the same listener again.
     */
    override fun onStop() {
        super.onStop()
        if (appUpdateManager != null) {

            if (installStateListener != null)
                appUpdateManager!!.unregisterListener(installStateListener!!)
        }
    }

    companion object Launcher {

        /**
         * Home tab number, matching the else branch of the restore mapping in onCreate.
         */
        const val DEFAULT_TAB = 0

        /**
         * The "action" extra is read on a fresh start and passed to navigateTo with fromMyFragment
         * true.
         */
        fun createIntent(context: Context, action: String) =
                Intent(context, MainActivity::class.java)
                        .putExtra("action", action)
    }

    /**
     * Used in onCreate to schedule the reminder with the stored time string.
     */
    @Inject
    lateinit var reminderPresenter: ReminderSetAction

    /**
     * Called by the transaction filter sheet: reads the sheet's choices into the filter and hands
     * it to the cards tab (CardTransactionsFragment listens on "requestKey" and reloads).
     */
    fun setFilter(filter: com.obroren.daali.model.TransFilterModel, binding: app.binding.TransactionFilterBinding?) {
        // With a null binding, the filter keeps its current values but is still sent.
        binding?.let {
            filter.account = it.spAccount.selectedItem?.toString().orEmpty()
            filter.businessId = (it.spBusiness.selectedItem as? com.obroren.daali.jsonPojo.business.BusinessCampaignItem)?.businessId.orEmpty()
            // Which radio button is checked gives "in" or "out". With neither checked, it gives an
            // empty string.
            filter.tranType = if (it.rbIn.isChecked) "in" else if (it.rbOut.isChecked) "out" else ""
            filter.search = it.edtSearch.text?.toString().orEmpty()
        }
        // The filter travels as JSON under "filter_data", and the result is delivered to whichever
        // listener is registered for "requestKey".
        supportFragmentManager.setFragmentResult(
            "requestKey",
            Bundle().apply { putString("filter_data", com.google.gson.Gson().toJson(filter)) }
        )
    }
}
