/*
 * A screen with two entry buttons for earning points and a progress bar tied to the offer SDK's
 * connection. The buttons go to ClickDispatcher6 and ClickDispatcher5. TJConnectListener's success
 * and failure callbacks both only hide the progress bar, so either answer ends the loading state.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import com.obroren.daali.R
import com.tapjoy.TJConnectListener

/**
 * Earn points (job 43), opened from Settings: the TapResearch survey wall (ClickDispatcher6(5),
 * shown by UiCallbackDispatcher when the placement is ready) and Tapjoy (ClickDispatcher5(4)).
 */
class TapjoyActivity : AppCompatActivity(), TJConnectListener {
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tapjoy)
        progressBar = findViewById(R.id.progressBar)
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.btnSurveys).setOnClickListener(ClickDispatcher6(5, this))
        findViewById<View>(R.id.btnOffers).setOnClickListener(ClickDispatcher5(4, this))
    }

    /**
     * The bar is set to GONE rather than INVISIBLE, so a hidden bar takes no layout space.
     */
    fun showLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onConnectSuccess() {
        showLoading(false)
    }

    override fun onConnectFailure() {
        showLoading(false)
    }
}
