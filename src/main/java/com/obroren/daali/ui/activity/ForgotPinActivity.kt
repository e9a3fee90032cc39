/*
 * A pass-through with no layout. finish() follows startActivity in onCreate, so the user never
 * sees this screen and back cannot return to it.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Forgot PIN (job 5/6): the PIN is reset by signing in again, so this hands over to AuthActivity
 * (CLEAR_TOP, as PinCodeActivity's own forgot-PIN link does) and leaves.
 */
class ForgotPinActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(AuthActivity.intentFor(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
