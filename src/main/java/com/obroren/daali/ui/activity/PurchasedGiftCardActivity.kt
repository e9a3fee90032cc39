/*
 * Shows one purchased gift card passed in as JSON and lets the user mark it used. newIntent
 * serialises the card with Gson. onCreate parses it back, fills the wallet layout and hides the
 * wallet buttons that do not apply, and hands the redeem and back buttons to click dispatchers.
 * GiftSearchPresenter reports back through ActivityView; of those callbacks, only refreshData,
 * setLoading and onSessionExpired act on this screen.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import app.callbacks2.PurchasedGiftCardActivityBase
import app.common.loadImage
import app.common.showSessionExpired
import app.presenter.GiftSearchPresenter
import app.view.ActivityView
import com.google.gson.Gson
import com.obroren.daali.databinding.ActivityGiftWalletDetailsBinding
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.database.rewards.RewardDb

/**
 * A purchased instant gift card (job 34): its code, PIN and QR, and "mark used"
 * (PUT InstantGiftCards/mark_used). Shown with the wallet item layout.
 */
class PurchasedGiftCardActivity : PurchasedGiftCardActivityBase(), ActivityView {
    lateinit var giftSearchPresenter: GiftSearchPresenter
    lateinit var binding: ActivityGiftWalletDetailsBinding

    /**
     * A read-only second name for giftSearchPresenter; both names refer to the same instance.
     */
    val presenter: GiftSearchPresenter get() = giftSearchPresenter

    /**
     * Null when the extra is missing or holds the JSON text null. Every use goes through a safe
     * call, so in that case the screen keeps its layout defaults.
     */
    var giftCard: PurchasedGiftCardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftWalletDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter learns its view before any click can send a request.
        giftSearchPresenter.view = this
        giftCard = Gson().fromJson(intent.getStringExtra(EXTRA_VOUCHER), PurchasedGiftCardModel::class.java)
        giftCard?.let {
            binding.txtTitle.text = it.title
            binding.txtCode.text = it.codeNumber.orEmpty()
            binding.txtPin.text = it.pin.orEmpty()
            binding.txtValidUntil.text = it.expireDate.orEmpty()
            binding.imgImage.loadImage(it.image)
            // A missing or empty QR image URL leaves the QR view as the layout defines it.
            if (!it.qrImage.isNullOrEmpty()) binding.imgQrCode.loadImage(it.qrImage)
            // A card that is already used cannot be redeemed again from this screen.
            binding.btnRedeem.isEnabled = !it.isUsed
        }
        // These buttons belong to the shared wallet layout and are hidden for an instant gift
        // card.
        listOf(binding.btnCopyPin, binding.btnSaveImage, binding.btnCheckBalance, binding.btnViewDetails, binding.btnOpenGiftCard)
            .forEach { it.visibility = View.GONE }
        binding.btnBack.setOnClickListener(ClickDispatcher6(4, this))
        binding.btnRedeem.setOnClickListener(ClickDispatcher5(3, this))
    }

    override fun openVoucherDetail(selectedIndex: Int, type: Int) {
    }

    override fun showVoucherList(voucherList: DealVoucherModel) {
    }

    override fun showDealVoucher(dealVoucherModel: DealVoucherModel?) {
    }

    override fun setPointsSummary(balanceState: RewardDb?) {
    }

    /** The card was marked used. */
    override fun refreshData() {
        // Updates the card in memory and the button at once. The shared view_refresh flag tells
        // another screen to reload when it next checks.
        giftCard?.isUsed = true
        binding.btnRedeem.isEnabled = false
        getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE).edit().putBoolean("view_refresh", true).apply()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onLoadComplete() {
    }

    override fun onPageLoaded(pagination: Pagination) {
    }

    override fun onSessionExpired() {
        giftSearchPresenter.reset()
        showSessionExpired(this)
    }

    companion object {
        private const val EXTRA_VOUCHER = "voucher"

        /**
         * voucher can be any object. Gson turns null into the text null, which the receiving
         * onCreate reads back as no card.
         */
        fun newIntent(context: Context, voucher: Any?): Intent =
            Intent(context, PurchasedGiftCardActivity::class.java).putExtra(EXTRA_VOUCHER, Gson().toJson(voucher))

        /**
         * Same as newIntent.
         */
        fun createIntent(context: Context, voucher: Any?): Intent = newIntent(context, voucher)
    }
}
