/*
 * Runs the daily spin screen: it builds its view binding by hand, asks the presenter for a spin,
 * and feeds the answers into a view model whose LiveData the result and state handlers observe.
 * Presenter callbacks from BaseSpinView either push values into the view model or show a result
 * dialog, and closing any dialog calls requestSpin again. A broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, and each onResume refreshes the reminder time text from
 * the saved alarm schedule.
 */
package com.obroren.daali.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.spin.LuckySpinDetails
import com.obroren.daali.services.NotificationReceiver

import app.presenter.LuckySpinFunction
import app.presenter.ReminderSetAction
import app.presenter.RepositoryPresenter5

import app.rewards.RewardsBase


import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher6
import app.callbacks2.LiveDataObserver
import app.callbacks2.LuckyWheelActivityBase
import app.callbacks2.LuckyWheelStateListener
import app.callbacks2.ObserverDispatcher
import app.callbacks2.ReminderSwitchListener
import app.callbacks2.SpinResultHandler
import app.callbacks2.ViewClickListener

import app.dialogs.CongratulationsDialog

import app.binding.LuckyWheelBinding

import app.common.clearImage
import app.common.parseDate
import app.common.showSessionExpired


import app.ui.DailySpinFragment

import app.dates.formatDate

import java.text.ParseException




import android.view.View
import androidx.viewbinding.ViewBindings
import contracts.LuckyWheelPresenter
import app.prefs.DaaliPrefs
import views.BaseSpinView
import viewmodels.DailySpinState
import viewmodels.DailySpinViewModel
import utils.AppUtils
import utils.NetworkUtils

class LuckyWheelActivity : LuckyWheelActivityBase(), BaseSpinView {

    /**
     * The view model is created on first access of viewModel, against this activity's store and
     * default factory, so the same instance is returned across configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = DailySpinViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    val viewModel: DailySpinViewModel
        get() = viewModelLazy.value

    /**
     * Does nothing once the activity is finishing or destroyed, so a dialog closing late cannot
     * start work on a dead screen; otherwise it resets state, then either shows a no-internet
     * message or marks the presenter's view loading and busy and asks the user data source for the
     * user name with a LuckySpinFunction holding the presenter and device id.
     */
    fun requestSpin() {
        if (!isFinishing && !isDestroyed) {
            viewModel.spinState.setValue(DailySpinState())
            setBusy(true)
            // Requires presenter to be a RepositoryPresenter5; any other implementation throws
            // ClassCastException here.
            val spinPresenter = presenter as RepositoryPresenter5
            val spinView = spinPresenter.view
            if (!NetworkUtils.isConnected(spinView.getViewContext())) {
                // The no-internet message is shown only while the presenter's view reports itself
                // active.
                if (spinView.isViewActive()) {
                    NetworkUtils.showNoInternet(spinView.getViewContext())
                }
            } else {
                spinView.setLoading(true)
                spinView.setBusy(true)
                val deviceId = AppUtils.getDeviceId(spinView.getViewContext())
                spinPresenter.userDataSource.queryUserName(LuckySpinFunction(spinPresenter, deviceId))
            }
        }
    }

    lateinit var receiver: NotificationReceiver

    var backHandled = false
    /**
     * Registered in onCreate with this activity as lifecycle owner, so it only intercepts back
     * presses while the activity is started; it finishes the screen unless backHandled is true.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!backHandled) finish()
        }
    }
    lateinit var presenter: LuckyWheelPresenter
    lateinit var reminderSetAction: ReminderSetAction
    lateinit var binding: LuckyWheelBinding
    var spinRepository: ReminderSetAction? = null

    object LaunchIntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, LuckyWheelActivity::class.java)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_lucky_wheel, null, false)

        // Reports a required view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each required view is looked up by id and a missing one throws with its resource name;
        // layoutTwoStepVrf and tabLayout are checked the same way but not kept in the binding.
        val btnDaaliPoint = ViewBindings.findChildViewById<View>(rootView, R.id.btnDaaliPoint) as TextView?
            ?: throw missingView(R.id.btnDaaliPoint)
        val btnGiftCard = ViewBindings.findChildViewById<View>(rootView, R.id.btnGiftCard) as TextView?
            ?: throw missingView(R.id.btnGiftCard)
        val imgGif = ViewBindings.findChildViewById<View>(rootView, R.id.imgGif) as ImageView?
            ?: throw missingView(R.id.imgGif)
        ViewBindings.findChildViewById<View>(rootView, R.id.layoutTwoStepVrf) as LinearLayout?
            ?: throw missingView(R.id.layoutTwoStepVrf)
        val spinContainer = ViewBindings.findChildViewById<View>(rootView, R.id.spinContainer) as FrameLayout?
            ?: throw missingView(R.id.spinContainer)
        ViewBindings.findChildViewById<View>(rootView, R.id.tabLayout) as LinearLayout?
            ?: throw missingView(R.id.tabLayout)
        val tbReminder = ViewBindings.findChildViewById<View>(rootView, R.id.tbReminder) as ToggleButton?
            ?: throw missingView(R.id.tbReminder)
        val txtReminder = ViewBindings.findChildViewById<View>(rootView, R.id.txtReminder) as LinearLayout?
            ?: throw missingView(R.id.txtReminder)
        val txtReminderTime = ViewBindings.findChildViewById<View>(rootView, R.id.txtReminderTime) as TextView?
            ?: throw missingView(R.id.txtReminderTime)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        binding = LuckyWheelBinding(
            rootView as ConstraintLayout, btnDaaliPoint, btnGiftCard, imgGif, spinContainer,
            tbReminder, txtReminder, txtReminderTime
        )
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Initializes the ads SDK unless it is already initializing or initialized
        MobileAds.initialize(this)

        title = "Daily Spin"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // Runs before the observers below are attached; LiveData hands its latest value to an
        // observer once it becomes active, so the state set here still reaches the handlers.
        requestSpin()
        viewModel.spinResult.observe(this, ObserverDispatcher(SpinResultHandler(this), 0))
        viewModel.spinState.observe(this, LiveDataObserver(LuckyWheelStateListener(this), 0))

        receiver = NotificationReceiver()
        // Paired with unregisterReceiver in onDestroy so the receiver lives exactly as long as
        // this activity.
        val intentFilter = IntentFilter(" com.obroren.daali.services.notificationreceiver.SOME_ACTION")
        registerReceiver(receiver, intentFilter)

        showFragment(DailySpinFragment())

        binding.txtReminder.setOnClickListener(ClickDispatcher6(2, this))
        binding.tbReminder.setOnCheckedChangeListener(ReminderSwitchListener(this))
        binding.btnDaaliPoint.setOnClickListener(ClickDispatcher4(5, this))
        binding.btnGiftCard.setOnClickListener(ViewClickListener(4, this))

        (presenter as RewardsBase).checkHasUsers { isValid: Boolean ->
            if (!isValid) {
                startActivity(AuthActivity.LaunchIntentFactory.createIntent(this))
                finish()
            }
        }

    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Replaces whatever fragment occupies spinContainer, sliding the new one in from the right;
     * commit is asynchronous, so the fragment is attached on a later frame.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.spinContainer, fragment)
            .commit()
    }

    /**
     * Every menu item, including the up arrow, is routed through the back dispatcher so
     * backPressCallback decides whether to finish; always reports the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Plays the congratulations GIF and shows a dialog whose completion clears the GIF and
     * requests the next spin; the dialog does not block, so the view_refresh flag below is written
     * as soon as the dialog appears.
     */
    override fun showWinDialog(message: String) {
        if (isFinishing || isDestroyed) return
        Glide.with(this)
            .asGif()
            .load(R.drawable.gif_congratulations)
            .into(binding.imgGif)
        CongratulationsDialog(
            context = this,
            title = "Hurray!",
            body = message,
            listener = object : CongratulationsDialog.CongratulationsListener {
                override fun onComplete() {
                    binding.imgGif.clearImage()
                    requestSpin()
                }
            }
        ).show()
        // The shared preferences handle is reassigned on every call, so the flag write works even
        // if nothing set DaaliPrefs.prefs earlier.
        DaaliPrefs.prefs = getSharedPreferences(
            "DaaliPrefs", MODE_PRIVATE
        )
        DaaliPrefs.prefs?.edit()?.putBoolean("view_refresh", true)?.apply()

    }

    /**
     * Same loop as the win dialog but with no GIF to play or clear, and without setting the
     * refresh flag.
     */
    override fun showSorryDialog(message: String) {
        if (isFinishing || isDestroyed) return
        CongratulationsDialog(this, "Sorry!", message,
            object : CongratulationsDialog.CongratulationsListener {
                override fun onComplete() {
                    requestSpin()
                }
            }).show()
    }


    /**
     * Identical to showWinDialog apart from the dialog title.
     */
    override fun showCongratsDialog(message: String) {
        if (isFinishing || isDestroyed) return
        Glide.with(this)
            .asGif()
            .load(R.drawable.gif_congratulations)
            .into(binding.imgGif)
        CongratulationsDialog(
            context = this,
            title = "Congratulations!",
            body = message,
            listener = object : CongratulationsDialog.CongratulationsListener {
                override fun onComplete() {
                    binding.imgGif.clearImage()
                    requestSpin()
                }
            }
        ).show()
        DaaliPrefs.prefs = getSharedPreferences(
            "DaaliPrefs", MODE_PRIVATE
        )
        DaaliPrefs.prefs?.edit()?.putBoolean("view_refresh", true)?.apply()

    }

    /**
     * Each setter builds a fresh DailySpinState, so only the field passed here is set; the last of
     * setLoading and setBusy decides the whole state.
     */
    override fun setLoading(loading: Boolean) {
        viewModel.spinState.setValue(
            DailySpinState(isLoading = loading)
        )
    }

    override fun setBusy(busy: Boolean) {
        viewModel.spinState.setValue(
            DailySpinState(isSpinning = busy)
        )
    }

    /**
     * Resets the presenter's state and then shows the session-expired prompt.
     */
    override fun refreshSpinState() {
        (presenter as RewardsBase).reset()
        showSessionExpired(this)
    }

    /**
     * Posted synchronously with setValue, so observers of spinDetails run before this returns when
     * they are active.
     */
    override fun showSpinDetails(records: LuckySpinDetails) {
        viewModel.spinDetails.setValue(records)
    }

    override fun onResume() {
        super.onResume()
        // The stored schedule is parsed and shown in 12-hour form, for example 19:05 becomes 7:05
        // PM; if parsing throws ParseException, the previous text stays.
        val scheduledTime: String = DaaliPrefs.getAlarmSchedule(this)

        try {
            val date = scheduledTime.parseDate()
            binding.txtReminderTime.text = date.formatDate("h:mm a")
        } catch (_: ParseException) {
        }
    }

}
