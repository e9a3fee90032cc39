/*
 * Shows one wallet item passed in as JSON, whose view type decides which model it is parsed into,
 * and wires the item's buttons. showItem reads the parsed item once, fills in its code, PIN and QR
 * image, and shows only the buttons that apply to that model. Redeeming goes through handleResult,
 * which sends a mark-used request chosen by the item's class. On success, refreshData flags the
 * item as used and disables redeem. giftSearchPresenter must be assigned before onCreate, which
 * sets this activity as its view so those callbacks arrive here.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickDispatcher3
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import app.callbacks2.GiftWalletDetailsActivityBase
import app.callbacks2.ViewClickListener
import app.common.loadImage
import app.common.showSessionExpired
import app.presenter.GiftSearchPresenter
import app.presenter.MarkVoucherUsedFunction
import app.presenter.VoucherMarkUsedRequest
import app.util.AppUtils
import app.view.ActivityView
import com.google.gson.Gson
import com.obroren.daali.databinding.ActivityGiftWalletDetailsBinding
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.database.rewards.RewardDb
import com.obroren.daali.model.VoucherTransModel

/**
 * One wallet item (job 33), started from the wallet with the item and its wallet type
 * (1 popular, 2 deal, 3 experience, 5 purchased gift card, else a business gift card): its code,
 * PIN and QR, copy PIN, save the card image, check the balance, and redeem (mark used).
 */
class GiftWalletDetailsActivity : GiftWalletDetailsActivityBase(), ActivityView {
    lateinit var giftSearchPresenter: GiftSearchPresenter
    lateinit var binding: ActivityGiftWalletDetailsBinding

    /** The item shown: a GiftVoucherTransModel, VoucherTransModel, PurchasedGiftCardModel or BusinessGiftTransModel. */
    var walletItem: Any? = null

    /**
     * voucherData, selectedItem and selectedGiftCard are read-only views of walletItem, so all
     * three names always return the same object.
     */
    val voucherData: Any? get() = walletItem
    val selectedItem: Any? get() = walletItem
    val selectedGiftCard: Any? get() = walletItem

    /** The PIN ClickDispatcher6(0) copies. */
    var pin: String = ""

    /** Set once the item was redeemed, so the wallet reloads. */
    @JvmField
    var shouldRefresh = false

    /** What ActionClickListener(3) asks for before saving the card image on older Android versions. */
    val requestCode = 1
    /**
     * Listed together so that one request covers both reading and writing external storage under
     * requestCode.
     */
    val permissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftWalletDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before any button can fire, so the presenter's results reach this activity.
        giftSearchPresenter.view = this
        val json = intent.getStringExtra(EXTRA_VOUCHER)
        // A missing view type defaults to 0 and falls into the else branch, so the JSON is read as
        // a BusinessGiftTransModel; type 4 ends there too. Types 1 and 3 share
        // GiftVoucherTransModel.
        walletItem = when (intent.getIntExtra(EXTRA_VIEW_TYPE, 0)) {
            1, 3 -> Gson().fromJson(json, GiftVoucherTransModel::class.java)
            2 -> Gson().fromJson(json, VoucherTransModel::class.java)
            5 -> Gson().fromJson(json, PurchasedGiftCardModel::class.java)
            else -> Gson().fromJson(json, BusinessGiftTransModel::class.java)
        }
        // Must run after walletItem is assigned, because it reads it.
        showItem()
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnCopyPin.setOnClickListener(ClickDispatcher6(0, this))
        binding.btnSaveImage.setOnClickListener(ActionClickListener(3, this))
        binding.btnRedeem.setOnClickListener(ClickDispatcher4(3, this))
        binding.btnCheckBalance.setOnClickListener(ViewClickListener(2, this))
        binding.btnViewDetails.setOnClickListener(ClickDispatcher3(this, 1))
        binding.btnOpenGiftCard.setOnClickListener(ClickDispatcher5(0, this))
    }

    private fun showItem() {
        // code and qr start empty, so a null walletItem (missing extra) shows a blank code and no
        // QR image. pin keeps the value it already held.
        var code = ""
        var qr: String? = null
        when (val item = walletItem) {
            is GiftVoucherTransModel -> {
                binding.txtTitle.text = item.title
                binding.txtBusinessName.text = item.businessName
                binding.txtValidUntil.text = item.validUntil.orEmpty()
                binding.imgImage.loadImage(item.image)
                code = item.voucherNumber
                qr = item.qrCodeImage
            }
            is VoucherTransModel -> {
                binding.txtTitle.text = item.title
                binding.txtBusinessName.text = item.businessName
                binding.txtValidUntil.text = item.validUntil.orEmpty()
                binding.imgImage.loadImage(item.image)
                code = item.voucherNumber
                qr = item.qrCodeImage
            }
            is PurchasedGiftCardModel -> {
                binding.txtTitle.text = item.title
                // Purchased cards set no business name, so that text keeps its layout default.
                binding.txtValidUntil.text = item.expireDate.orEmpty()
                binding.imgImage.loadImage(item.image)
                code = item.codeNumber.orEmpty()
                pin = item.pin.orEmpty()
                qr = item.qrImage
            }
            is BusinessGiftTransModel -> {
                binding.txtBusinessName.text = item.businessName
                binding.txtValidUntil.text = item.validUntil.orEmpty()
                // A null banner leaves the image view untouched.
                item.banner?.let { binding.imgImage.loadImage(it) }
                code = item.cardNumber
                pin = item.pin
                qr = item.qrCodeImage
            }
        }
        binding.txtCode.text = code
        binding.txtPin.text = pin
        // The copy button is visible only when a non-empty PIN was found, which only the
        // PurchasedGiftCardModel and BusinessGiftTransModel branches can set.
        binding.btnCopyPin.visibility = if (pin.isEmpty()) View.GONE else View.VISIBLE
        if (!qr.isNullOrEmpty()) binding.imgQrCode.loadImage(qr)
        // Each action button matches exactly one model. For example, a BusinessGiftTransModel
        // shows none of the three, while a VoucherTransModel shows only redeem.
        binding.btnRedeem.visibility = if (walletItem is VoucherTransModel) View.VISIBLE else View.GONE
        binding.btnViewDetails.visibility = if (walletItem is GiftVoucherTransModel) View.VISIBLE else View.GONE
        binding.btnOpenGiftCard.visibility = if (walletItem is PurchasedGiftCardModel) View.VISIBLE else View.GONE
    }

    fun openCustomTab(url: String) {
        app.common.openCustomTab(this, url)
    }

    /** The redeem was confirmed (GiftWalletBackCallback): mark the item used. */
    fun handleResult(result: Any?) {
        // VoucherTransModel and GiftVoucherTransModel go through queryUserName with different
        // request objects keyed by different id fields. A purchased card is marked directly
        // through the presenter. Any other result returns before setLoading, so the progress
        // dialog appears only when a request was started.
        val deviceId = AppUtils.getDeviceId(this)
        when (result) {
            is VoucherTransModel -> giftSearchPresenter.userDataSource.queryUserName(
                VoucherMarkUsedRequest(giftSearchPresenter, result.voucherTransactionId, deviceId)
            )
            is GiftVoucherTransModel -> giftSearchPresenter.userDataSource.queryUserName(
                MarkVoucherUsedFunction(giftSearchPresenter, result.transactionId, deviceId)
            )
            is PurchasedGiftCardModel -> giftSearchPresenter.markTransactionUsed(result.transactionId)
            else -> return
        }
        setLoading(true)
    }

    fun openPurchasedGiftCard(giftCard: PurchasedGiftCardModel) {
        startActivity(PurchasedGiftCardActivity.newIntent(this, giftCard))
    }

    /** The voucher's how-to-redeem and terms. */
    fun showVoucherDetails(voucher: GiftVoucherTransModel) {
        // howToRedeem and termCondition are shown in one dialog, separated by a blank line.
        AppUtils.showOkDialog(this, voucher.howToRedeem + "\n\n" + voucher.termCondition)
    }

    /**
     * This callback and the other empty ActivityView callbacks below do nothing on this screen.
     */
    override fun openVoucherDetail(selectedIndex: Int, type: Int) {
    }

    override fun showVoucherList(voucherList: DealVoucherModel) {
    }

    override fun showDealVoucher(dealVoucherModel: DealVoucherModel?) {
    }

    override fun setPointsSummary(balanceState: RewardDb?) {
    }

    /** The item was marked used: the wallet reloads when it is shown again. */
    override fun refreshData() {
        // Only the in-memory copy is marked as used. A BusinessGiftTransModel is not changed here.
        when (val item = walletItem) {
            is VoucherTransModel -> item.isUsed = true
            is GiftVoucherTransModel -> item.isUsed = true
            is PurchasedGiftCardModel -> item.isUsed = true
        }
        // Redeem is disabled rather than hidden, so a second mark-used request cannot be sent from
        // this screen.
        binding.btnRedeem.isEnabled = false
        if (shouldRefresh) {
            getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE).edit().putBoolean("view_refresh", true).apply()
        }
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
        private const val EXTRA_VIEW_TYPE = "view_type"

        /**
         * The view type travels with the JSON so onCreate can choose the model to parse.
         * createIntent makes the same call.
         */
        fun newIntent(context: Context, voucher: Any?, viewType: Int): Intent =
            Intent(context, GiftWalletDetailsActivity::class.java)
                .putExtra(EXTRA_VOUCHER, Gson().toJson(voucher))
                .putExtra(EXTRA_VIEW_TYPE, viewType)

        fun createIntent(context: Context, voucher: Any?, viewType: Int): Intent = newIntent(context, voucher, viewType)
    }
}
