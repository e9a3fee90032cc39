/*
 * A successful biometric check is handled the same way as a correct pin: with startView set, pin
 * verification goes on and a success event is logged. Otherwise the activity simply finishes.
 */
package app.callbacks2

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.ui.activity.PinCodeActivity

class PinBiometricCallback(val activity: PinCodeActivity) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        activity.run {
            if (startView) {
                observePinVerification()
                FirebaseAnalytics.getInstance(this).logEvent("pin_code", Bundle().apply {
                    putLong("success", 1L)
                })
            } else {
                finish()
            }
        }
    }
}
