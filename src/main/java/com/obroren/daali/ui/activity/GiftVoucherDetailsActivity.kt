/*
 * Shows one redeemable item passed in as JSON and lets the user redeem it. The type extra picks
 * which model the JSON is parsed into. Both models feed the same show() helper, so the layout does
 * not depend on the kind of item. voucherData keeps the parsed item for the redeem flow, which
 * reads it through redeemItem. showReward fills the available points, and after a redemption
 * refreshContent raises a shared-preferences flag and closes.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ClickHandler
import app.callbacks2.GiftVoucherDetailsActivityBase
import app.common.loadImage
import app.common.showSessionExpired
import app.presenter.VoucherPurchasePresenter
import app.views.RewardView
import com.google.gson.Gson
import com.obroren.daali.databinding.ActivityGiftVoucherDetailsBinding
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel
import com.obroren.daali.model.UserGoalModel

/**
 * An e-gift voucher, experience or goal (job 27), started with the item and its type
 * (1 popular, 2 experience, 3 goal); redeem asks for confirmation (ClickDispatcher2(3),
 * GiftVoucherRedeemListener) and redeems it with points.
 */
class GiftVoucherDetailsActivity : GiftVoucherDetailsActivityBase(), RewardView {
    lateinit var voucherPurchasePresenter: VoucherPurchasePresenter
    lateinit var binding: ActivityGiftVoucherDetailsBinding

    val presenter: VoucherPurchasePresenter get() = voucherPurchasePresenter

    /** The item shown: a GiftVoucherModel (types 1, 2) or a UserGoalModel (type 3). */
    var voucherData: Any? = null

    val redeemItem: Any? get() = voucherData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftVoucherDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val json = intent.getStringExtra(EXTRA_VOUCHER)
        // A missing type extra defaults to 1, so every type other than 3 is parsed as a
        // GiftVoucherModel; for example, type 2 parses exactly like type 1. If the JSON extra is
        // missing, Gson returns null, neither branch matches, voucherData stays null and the views
        // keep their layout defaults.
        when (val item = if (intent.getIntExtra(EXTRA_TYPE, 1) == 3) {
            Gson().fromJson(json, UserGoalModel::class.java)
        } else {
            Gson().fromJson(json, GiftVoucherModel::class.java)
        }) {
            is GiftVoucherModel -> {
                voucherData = item
                // GiftVoucherModel's description and terms may be null and are shown as empty
                // text; UserGoalModel's values are passed as they are.
                show(item.title, item.businessName, item.point, item.description.orEmpty(), item.termCondition.orEmpty(), item.image)
            }
            is UserGoalModel -> {
                voucherData = item
                show(item.title, item.businessName, item.point, item.description, item.termCondition, item.image)
            }
        }
        binding.btnBack.setOnClickListener(ClickHandler(3, this))
        binding.btnRedeem.setOnClickListener(ClickDispatcher2(3, this))
    }

    /**
     * Both item kinds end here. An empty image string leaves the image view untouched.
     */
    private fun show(title: String, business: String, point: String, description: String, terms: String, image: String) {
        binding.txtTitle.text = title
        binding.txtBusinessName.text = business
        binding.txtPoint.text = point
        binding.txtDescription.text = description
        binding.txtTermsConditions.text = terms
        if (image.isNotEmpty()) binding.imgVoucher.loadImage(image)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        voucherPurchasePresenter.reset()
        showSessionExpired(this)
    }

    override fun showReward(reward: RewardModel) {
        binding.txtAvailablePoints.text = reward.availableBalance.toString()
    }

    /** Redeemed: the wallet and offers reload when shown again, and this screen closes. */
    override fun refreshContent() {
        // apply() writes to disk asynchronously, so finish() does not wait for the write; the
        // in-memory value is visible to readers at once.
        getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE).edit().putBoolean("view_refresh", true).apply()
        finish()
    }

    companion object {
        private const val EXTRA_VOUCHER = "voucher"
        private const val EXTRA_TYPE = "type"

        /**
         * The item is serialised with Gson, so any model fits in one string extra. The type
         * travels with it because the receiver must know which class to parse the JSON back into.
         */
        fun getIntent(context: Context, voucher: Any?, type: Int): Intent =
            Intent(context, GiftVoucherDetailsActivity::class.java)
                .putExtra(EXTRA_VOUCHER, Gson().toJson(voucher))
                .putExtra(EXTRA_TYPE, type)

        /**
         * newIntent and both IntentFactory methods delegate to getIntent, so the extras are built
         * in one place.
         */
        fun newIntent(context: Context, voucher: Any?, type: Int): Intent = getIntent(context, voucher, type)
    }

    object IntentFactory {
        fun createIntent(context: Context, voucher: Any?, type: Int): Intent = getIntent(context, voucher, type)

        fun newIntent(context: Context, voucher: Any?, type: Int): Intent = getIntent(context, voucher, type)
    }
}
