/*
 * Runs a four-digit PIN screen that either sets a PIN (when the "isInitial" extra is true or
 * absent) or verifies one, optionally with a strong biometric prompt. Digit keys append to the
 * shared pinInput string, which onClick, the delete listener and showError all edit, and the four
 * boxes mirror it by position. Each digit schedules a PinVerifyRunnable for the box just filled,
 * 500 ms later on the UI thread. binding is built by hand in onCreate and must exist before
 * checkBiometricAvailability, showError or the key handlers run. observePinVerification and
 * navigateToAuth both end the screen by starting another activity and finishing this one.
 */
package com.obroren.daali.ui.activity

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.ExecutorCompat
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import app.binding.PinCodeBinding
import app.support.gone
import app.support.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.presenter.ListResultLambda
import app.presenter.ProfileRepositoryHolder
import app.rewards.RewardsBase
import app.callbacks2.ClickDispatcher
import app.callbacks2.PinBiometricCallback
import app.callbacks2.PinCodeActivityBase
import app.callbacks2.PinVerifyRunnable
import views.CampaignListPresenter
import java.util.concurrent.Executor
import contract.PinCodePresenter
import databinding.GiftCardFragment
import utils.AppUtils

class PinCodeActivity : PinCodeActivityBase(), CampaignListPresenter, View.OnClickListener {

    companion object {
        const val initialStatus = 0
    }

    /**
     * Calls reset() on the presenter, which must also be a RewardsBase or the cast throws
     * ClassCastException, then opens AuthActivity and finishes this screen.
     */
    override fun navigateToAuth() {
        (presenter as RewardsBase).reset()

        // With FLAG_ACTIVITY_CLEAR_TOP, an AuthActivity already in the task is brought forward and
        // the activities above it are cleared, instead of stacking a new copy.
        val authIntent = Intent(this, AuthActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        startActivity(authIntent)
        finish()
    }

    override fun onNoInternet() {
        // The dialog is shown only while isActive() reports true.
        if (isActive()) app.util.NetworkUtils.showNoInternetDialog(this)
    }

    /** The PIN screen shows no progress while the logout call runs. */
    override fun setLoading(loading: Boolean) {
    }

    /**
     * Built by hand in onCreate from the inflated layout; every UI method here reads its views
     * through it.
     */
    lateinit var binding: PinCodeBinding
    /**
     * Set only when strong biometrics are available, so null means the fingerprint link has no
     * prompt to launch.
     */
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Initialized in the same branch as promptInfo, so code that uses it must first check
     * promptInfo for null, as the txtFingerPrint listener does.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var executor: Executor

    lateinit var presenter: PinCodePresenter

    /**
     * Both this and startView are read from intent extras in onCreate and default to true when the
     * extra is missing.
     */
    var isInitial = true
    var startView = true
    /**
     * Digits typed so far, from 0 to 4 characters; its length decides which box the next digit or
     * deletion touches.
     */
    var pinInput = ""

    /**
     * 0(BIOMETRIC_SUCCESS)
     * 1(BIOMETRIC_ERROR_HW_UNAVAILABLE)
     * 11(BIOMETRIC_ERROR_NONE_ENROLLED)
     * 12(BIOMETRIC_ERROR_NO_HARDWARE)
     */
    fun checkBiometricAvailability() {
        val biometricManager = BiometricManager.from(this)

        // Only BIOMETRIC_STRONG authenticators are checked; every non-success status hides the
        // "or" label and the fingerprint link, leaving PIN entry as the only way in.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.")

                // Context.getMainExecutor exists only from API 28 (P); older devices get an
                // executor wrapping a Handler on the main looper, so prompt callbacks arrive on
                // the main thread either way.
                executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mainExecutor
                } else {
                    ExecutorCompat.create(Handler(mainLooper))
                }

                biometricPrompt =
                    BiometricPrompt(this, executor, PinBiometricCallback(this))

                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric login")
                    .setSubtitle("Continue using your biometric credential")
                    .setNegativeButtonText("Cancel")
                    .build()

                // The prompt opens at once, without waiting for a tap on the fingerprint link;
                // promptInfo was assigned just above, so the non-null assertion holds.
                runOnUiThread {
                    biometricPrompt.authenticate(promptInfo!!)
                }

                // Logs a "pin_code" event with method "biometric_login" each time the prompt is
                // offered, not when authentication succeeds.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.METHOD, "biometric_login")
                mFirebaseAnalytics.logEvent(
                    "pin_code",
                    bundle
                )
            }
            // This and the following statuses all hide the same two views and differ only in the
            // logged message.
            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "No biometric features available on this device.")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "The user hasn't associated any biometric credentials with their account.")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "No biometric features available on this device.")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "No biometric features available on this device.")
            }

            androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                binding.txtOr.gone()
                binding.txtFingerPrint.gone()
                Log.e("MY_APP_TAG", "No biometric features available on this device.")
            }
        }
    }

    /**
     * Reads the stored users through the presenter, which must also be a ProfileRepositoryHolder,
     * and chooses the next screen from the result and this activity's intent extras.
     */
    fun observePinVerification() {

        (presenter as ProfileRepositoryHolder).userDataSource.queryAllUsers(ListResultLambda { user ->
            if (user.accountCount == 0) {
                // With no linked accounts the user is sent to LinkCardActivity, whatever action
                // extra was passed.
                startActivity(
                    Intent(this, LinkCardActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
                finish()
            } else {
                // Routing by "action": null opens MainActivity with action "home"; "home" opens
                // MainActivity forwarding action, associatedId and home_data, each defaulting to
                // empty; any other value is parsed as an Int for AppUtils.createIntent, so "5"
                // passes 5 with associatedId, while a non-numeric value makes toInt throw
                // NumberFormatException.
                val action = intent.getStringExtra("action")
                val associatedId = intent.getStringExtra("associatedId") ?: ""
                val callActivity: Intent? = if (action == null) {
                    Intent(this, MainActivity::class.java).putExtra("action", "home")
                } else {
                    if (action == "home") {
                        val action = intent.getStringExtra("action") ?: ""
                        val homeData = intent.getStringExtra("home_data") ?: ""
                        val associatedId = intent.getStringExtra("associatedId") ?: ""
                        Intent(this, MainActivity::class.java).putExtra("action", action)
                            .putExtra("associatedId", associatedId)
                            .putExtra("home_data", homeData)
                    } else {
                        AppUtils.createIntent(
                            this,
                            action.toInt(),
                            associatedId
                        )
                    }
                }
                // finish() removes the PIN screen so Back does not return to it.
                startActivity(callActivity)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent and bound manually; the binding objects built
        // below receive the looked-up views.
        val view = layoutInflater.inflate(R.layout.activity_login_verify, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(parent: View, id: Int): T {
            val child: View? = ViewBindings.findChildViewById<View>(parent, id)
            return child as T? ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )
        }

        // The keypad and the four PIN boxes are looked up inside the R.id.pin subtree; the labels
        // further down come from the root view.
        val pinView = requireChild<View>(view, R.id.pin)
        val edtPinCode1 = requireChild<TextInputEditText>(pinView, R.id.edtPinCode1)
        val edtPinCode2 = requireChild<TextInputEditText>(pinView, R.id.edtPinCode2)
        val edtPinCode3 = requireChild<TextInputEditText>(pinView, R.id.edtPinCode3)
        val edtPinCode4 = requireChild<TextInputEditText>(pinView, R.id.edtPinCode4)
        val input0 = requireChild<TextView>(pinView, R.id.input0)
        val input1 = requireChild<TextView>(pinView, R.id.input1)
        val input2 = requireChild<TextView>(pinView, R.id.input2)
        val input3 = requireChild<TextView>(pinView, R.id.input3)
        val input4 = requireChild<TextView>(pinView, R.id.input4)
        val input5 = requireChild<TextView>(pinView, R.id.input5)
        val input6 = requireChild<TextView>(pinView, R.id.input6)
        val input7 = requireChild<TextView>(pinView, R.id.input7)
        val input8 = requireChild<TextView>(pinView, R.id.input8)
        val input9 = requireChild<TextView>(pinView, R.id.input9)
        val inputDelete = requireChild<AppCompatImageView>(pinView, R.id.inputDelete)
        val inputDone = requireChild<TextView>(pinView, R.id.inputDone)
        // pinView must be a LinearLayout and the root a CoordinatorLayout, or the casts throw;
        // this object is what the rest of the class reaches as binding.pin.
        val pin = GiftCardFragment(
            pinView as LinearLayout,
            edtPinCode1,
            edtPinCode2,
            edtPinCode3,
            edtPinCode4,
            input0,
            input1,
            input2,
            input3,
            input4,
            input5,
            input6,
            input7,
            input8,
            input9,
            inputDelete,
            inputDone
        )
        val txtFingerPrint = requireChild<TextView>(view, R.id.txtFingerPrint)
        val txtForgotPin = requireChild<TextView>(view, R.id.txtForgotPin)
        val txtOr = requireChild<TextView>(view, R.id.txtOr)
        val txtPinCode = requireChild<TextView>(view, R.id.txtPinCode)
        val txtPinCode2 = requireChild<TextView>(view, R.id.txtPinCode2)
        val root = view as CoordinatorLayout

        // binding is assigned before any branch below touches views, which
        // checkBiometricAvailability depends on.
        binding = PinCodeBinding(root, pin, txtFingerPrint, txtForgotPin, txtOr, txtPinCode, txtPinCode2)

        setContentView(root)

        // Logs a screen_view for this screen on every onCreate, so a recreated activity logs it
        // again.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "pin_code_view",
                FirebaseAnalytics.Param.SCREEN_CLASS to "login_verify_activity",
            ),
        )

        isInitial = intent.getBooleanExtra(
            "isInitial",
            true
        )

        startView = intent.getBooleanExtra(
            "startView",
            true
        )

        // Setup mode shows the done key and hides fingerprint, "or" and forgot-PIN; verify mode
        // swaps the heading text, hides the done key and second label, shows forgot-PIN and may
        // open the biometric prompt immediately.
        if (isInitial) {
            binding.txtOr.gone()
            binding.txtForgotPin.gone()
            binding.pin.inputDone.show()
            binding.txtFingerPrint.gone()
        } else {
            binding.txtPinCode.text = getString(R.string.enter_pin_code)
            binding.txtPinCode2.gone()
            binding.pin.inputDone.gone()
            binding.txtForgotPin.show()
            checkBiometricAvailability()
        }

        // Reopens the biometric prompt on tap; when promptInfo is null nothing happens, which also
        // keeps the uninitialized biometricPrompt from being touched.
        binding.txtFingerPrint.setOnClickListener {
            promptInfo.let {
                if (it != null) {
                    binding.txtFingerPrint.isEnabled = false
                    biometricPrompt.authenticate(it)
                }
            }
        }

        // Forgot-PIN opens AuthActivity without CLEAR_TOP and without resetting the presenter,
        // unlike navigateToAuth.
        binding.txtForgotPin.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AuthActivity::class.java
                ),
            )
            finish()
        }

        binding.pin.inputDone.setOnClickListener {
            // The done key is a TextView but gets its own listener, so it never reaches onClick
            // and its label is never appended to pinInput.
            ClickDispatcher(6, this).onClick(it)
        }

        // Only the ten digit keys share onClick; the text of the tapped key is what gets appended.
        binding.pin.input0.setOnClickListener(this)
        binding.pin.input1.setOnClickListener(this)
        binding.pin.input2.setOnClickListener(this)
        binding.pin.input3.setOnClickListener(this)
        binding.pin.input4.setOnClickListener(this)
        binding.pin.input5.setOnClickListener(this)
        binding.pin.input6.setOnClickListener(this)
        binding.pin.input7.setOnClickListener(this)
        binding.pin.input8.setOnClickListener(this)
        binding.pin.input9.setOnClickListener(this)

        binding.pin.inputDelete.setOnClickListener {
            // Taps with nothing to delete are ignored.
            if (pinInput.isEmpty()){
                return@setOnClickListener
            }

            pinInput = pinInput.substring(0, pinInput.length - 1)

            // Disables the key for 100 ms to swallow rapid repeat taps; the Main dispatcher keeps
            // the re-enable on the UI thread.
            binding.pin.inputDelete.isEnabled = false
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                binding.pin.inputDelete.isEnabled = true
            }

            // pinInput holds at most 4 digits before a deletion, so only lengths 0 to 3 arrive
            // here. Lengths 2 and 3 rewrite the new last box and clear the later ones, e.g. "123"
            // becomes "12", box 2 shows "2", boxes 3 and 4 are emptied, and box 1 keeps its digit.
            when (pinInput.length) {
                0 -> {
                    binding.pin.edtPinCode1.setText("")
                    binding.pin.edtPinCode2.setText("")
                    binding.pin.edtPinCode3.setText("")
                    binding.pin.edtPinCode4.setText("")
                }

                1 -> {
                    binding.pin.edtPinCode1.setText(pinInput)
                    binding.pin.edtPinCode2.setText("")
                    binding.pin.edtPinCode3.setText("")
                    binding.pin.edtPinCode4.setText("")
                }

                2 -> {
                    binding.pin.edtPinCode2.setText(pinInput.last().toString())
                    binding.pin.edtPinCode3.setText("")
                    binding.pin.edtPinCode4.setText("")
                }

                3 -> {
                    binding.pin.edtPinCode3.setText(pinInput.last().toString())
                    binding.pin.edtPinCode4.setText("")
                }
            }
        }
    }

    /**
     * Shakes all four boxes and shows a short toast with the message. When clearInput is true,
     * pinInput is emptied and the box backgrounds are reset while the box text stays as it is; the
     * next digit then goes into box 1, because onClick picks the box by pinInput length.
     */
    fun showError(message: String, clearInput: Boolean) {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)

        binding.pin.edtPinCode1.startAnimation(shake)
        binding.pin.edtPinCode2.startAnimation(shake)
        binding.pin.edtPinCode3.startAnimation(shake)
        binding.pin.edtPinCode4.startAnimation(shake)

        if (clearInput) {
            pinInput = ""

            binding.pin.edtPinCode1.setBackgroundResource(R.drawable.bg_edit_text_pin)
            binding.pin.edtPinCode2.setBackgroundResource(R.drawable.bg_edit_text_pin)
            binding.pin.edtPinCode3.setBackgroundResource(R.drawable.bg_edit_text_pin)
            binding.pin.edtPinCode4.setBackgroundResource(R.drawable.bg_edit_text_pin)
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Appends the tapped digit key's text while fewer than four digits are held, so a fifth tap
     * does nothing, and views that are not TextViews are ignored. The new length picks the box:
     * typing 7 then 3 gives "73", box 2 shows "3", and 500 ms later a PinVerifyRunnable for box 2
     * runs on the UI thread.
     */
    override fun onClick(v: View?) {
        if (pinInput.length < 4) {
            if (v is TextView) {
                pinInput += v.text
                when (pinInput.length) {
                    1 ->{
                        binding.pin.edtPinCode1.setText(v.text)
                        // GlobalScope only hosts the 500 ms wait; runOnUiThread brings the
                        // runnable back to the main thread, where the view is touched.
                        GlobalScope.launch {
                            delay(500)
                            runOnUiThread(
                                PinVerifyRunnable(
                                    binding.pin.edtPinCode1,
                                    this@PinCodeActivity
                                ),
                            )
                        }
                    }

                    2 -> {
                        binding.pin.edtPinCode2.setText(v.text)
                        GlobalScope.launch {
                            delay(500)
                            runOnUiThread(
                                PinVerifyRunnable(
                                    binding.pin.edtPinCode2,
                                    this@PinCodeActivity
                                ),
                            )
                        }
                    }
                    3 -> {
                        binding.pin.edtPinCode3.setText(v.text)
                        GlobalScope.launch {
                            delay(500)
                            runOnUiThread(
                                PinVerifyRunnable(
                                    binding.pin.edtPinCode3,
                                    this@PinCodeActivity
                                ),
                            )
                        }
                    }
                    // The fourth digit also only schedules a runnable for its box; nothing else in
                    // this method reacts to a full PIN.
                    4 -> {
                        binding.pin.edtPinCode4.setText(v.text)
                        GlobalScope.launch {
                            delay(500)
                            runOnUiThread(
                                PinVerifyRunnable(
                                    binding.pin.edtPinCode4,
                                    this@PinCodeActivity
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
