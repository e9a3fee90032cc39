/*
 * Lets the user submit a coupon code and reports the outcome through the CouponView callbacks. The
 * submit button's listener sends the request. This activity only toggles the progress dialog,
 * writes the error text and closes when the claim dialog is dismissed. giftPresenter must be
 * assigned before any callback reaches onSessionExpired, because that method resets it.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import app.callbacks2.ClickDispatcher4
import app.callbacks2.CouponActivityBase
import app.common.showSessionExpired
import app.presenter.GiftPresenter
import com.obroren.daali.databinding.ActivityCouponBinding
import ui.view.CouponView

/**
 * Redeem a coupon code (job 35): the code is sent with PUT Coupon (ClickDispatcher4(2) →
 * CouponSubmitLambda); the congratulations dialog's close ends the screen.
 */
class CouponActivity : CouponActivityBase(), CouponView {
    lateinit var giftPresenter: GiftPresenter
    lateinit var binding: ActivityCouponBinding

    val presenter: GiftPresenter get() = giftPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnSubmit.setOnClickListener(ClickDispatcher4(2, this))
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        giftPresenter.reset()
        showSessionExpired(this)
    }

    override fun showClaimError(message: String?) {
        // A null message clears the error text to an empty string instead of leaving the previous
        // message on screen.
        binding.txtError.text = message.orEmpty()
    }

    override fun showEmptyCodeError() {
        showClaimError("Please insert coupon code.")
    }

    override fun onClaimDialogClosed() {
        finish()
    }
}
