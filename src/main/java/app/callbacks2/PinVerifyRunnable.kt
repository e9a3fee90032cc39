/*
 * Resets a pin field's text and background. Once the fourth digit is entered on a non-initial
 * screen, it checks the entered pin against the one stored in preferences.
 */
package app.callbacks2

import android.os.Bundle
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.ui.activity.PinCodeActivity
import app.prefs.DaaliPrefs

class PinVerifyRunnable(
    val view: TextInputEditText,
    val activity: PinCodeActivity,
) : Runnable {

    override fun run() {
        view.setText("")
        view.setBackgroundResource(R.drawable.bg_edit_text_pin_set)

        // All three conditions must hold; otherwise only the reset above happens. When no pin_code
        // is stored, the default cannot equal a four-character input, so the error is shown.
        if (!activity.isInitial && view == activity.binding.pin.edtPinCode4 && activity.pinInput.length == 4) {
            DaaliPrefs.prefs = activity.getSharedPreferences("DaaliPrefs", 0)
            val currentPin = DaaliPrefs.prefs?.getString("pin_code", "")
            if (currentPin == activity.pinInput) {
                // On a match with startView set, the pin verification is observed and a pin_code
                // event is logged with success 1. Without startView, a match just navigates back.
                if (activity.startView) {
                    activity.observePinVerification()
                    val analytics = FirebaseAnalytics.getInstance(activity)
                    analytics.logEvent("pin_code", Bundle().apply { putLong("success", 1L) })
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            } else {
                activity.showError("Wrong pin code.", true)
            }
        }
    }
}
