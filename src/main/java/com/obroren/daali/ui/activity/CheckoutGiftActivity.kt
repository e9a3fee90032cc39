/*
 * Shows one gift card, passed as JSON in the "gift_card" intent extra, and lets the user pick a
 * quantity and buy it either with points or by card through the Stripe PaymentSheet. The buttons
 * change businessGift.qty, and bindGiftDetails redraws the totals from that shared model. On the
 * card path, makePayment starts the request, initPaymentSheet receives a ClientSecretModel and
 * presents the sheet, and onPaymentSheetResult sends a redeem request through the presenter. On
 * the points path, showRedeemDialog receives the user's reward, compares the points against the
 * total cost and then queues a RedeemGiftCardTask. Presenter callbacks end with
 * showBuySuccessDialog, or with onPresenterAction when the session has expired.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import app.analytics.AnalyticsEvents
import app.callbacks2.ClickDispatcher7
import base.BaseCheckoutActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.databinding.ActivityCheckoutGiftBinding
import com.obroren.daali.jsonPojo.giftcard.GiftCardTransactionRequest
import com.obroren.daali.model.BusinessGiftModel
import com.obroren.daali.model.ClientSecretModel
import com.obroren.daali.model.RewardModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import app.common.setGiftImage
import app.common.showSessionExpired
import app.dialogs.CongratulationsDialog
import app.dialogs.GiftPurchaseDialog
import app.support.setVisible
import views.CheckoutGiftView
import presenterimpl.GiftPresenterImpl
import presenterimpl.RedeemGiftCardTask
import presenters.GiftPresenter
import utils.AppUtils
import utils.NetworkUtils

/**
 * Also serves as the CheckoutGiftView that the presenter calls back with the client secret, the
 * reward balance, the loading state and the outcome.
 */
class CheckoutGiftActivity : BaseCheckoutActivity(), CheckoutGiftView {
    //view binding
    private lateinit var binding: ActivityCheckoutGiftBinding
    /**
     * Set in showRedeemDialog before the dialog opens, so that the dialog's confirm callback can
     * read the balance later.
     */
    private lateinit var userReward: RewardModel

    lateinit var presenter: GiftPresenter
    /**
     * Filled in initPaymentSheet and passed straight to presentWithPaymentIntent.
     */
    private lateinit var paymentIntentClientSecret: String

    /**
     * Stays null when the extra is missing, because Gson returns null for null input. Its qty is
     * changed in place by the quantity buttons.
     */
    var businessGift: BusinessGiftModel? = null
    private lateinit var paymentSheet: PaymentSheet
    private lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    /**
     * Kept after initPaymentSheet so that a completed payment can build its redeem request from
     * request_id and ephemeralKey.
     */
    private var clientSecret: ClientSecretModel? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //inflate binding
        binding = ActivityCheckoutGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //set action bar
        supportActionBar?.show()
        //log screen view
        AnalyticsEvents.logScreenView(this, "business_Gift_buy_view", "business_Gift_buy")

        // Created in onCreate because PaymentSheet registers for an activity result, and that must
        // happen before the activity starts. Every result goes to onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)

        if (intent != null) {
            val giftCardStr = intent.getStringExtra("gift_card")
            businessGift = Gson().fromJson(giftCardStr, BusinessGiftModel::class.java)
            // Missing fields fall back to empty strings, so the view-item event is still logged.
            val itemId = businessGift?.giftCardId ?: ""
            val itemName = businessGift?.name ?: ""
            val itemCategory = "Gift_card"
            val sellPrice = businessGift?.sellingPrice ?: ""
            val screenName = "Daali_business"
            AnalyticsEvents.logViewItem(
                itemId,
                itemName,
                itemCategory,
                screenName, itemName, sellPrice,
                this
            )
        }
        title = "£" + businessGift?.price + " Gift card"
        binding.txtTitle.text = title
        businessGift?.let {
            binding.txtBusinessName.text = it.name

            binding.imgGiftCard.setGiftImage(it.price)
            // For example, sellingPoint "250" with qty 1 gives 250, so the point price and button
            // are shown. A zero here hides them. The quantity stays at least 1, so the total is
            // zero only when sellingPoint is zero, which is why this is not recalculated when the
            // quantity changes.
            val totalSellingPoint = it.sellingPoint.toFloat() * it.qty
            binding.txtSellingPoint.setVisible(totalSellingPoint != 0f)
            binding.btnPayPoint.setVisible(totalSellingPoint != 0f)
            bindGiftDetails()
        }

        // Logs the purchase event before the balance is fetched, so the event is recorded even if
        // the user later lacks the points.
        binding.btnPayPoint.setOnClickListener {
            AnalyticsEvents.logPurchase(
                businessGift?.giftCardId ?: "",
                businessGift?.name ?: "",
                "Gift card",
                "Buy",
                businessGift?.name ?: "",
                businessGift?.price ?: "", this
            )

            // The balance is loaded first (ActionClickListener 1); its answer opens the dialog.
            app.callbacks2.ActionClickListener(1, this).onClick(it)
        }

        binding.btnCheckout.setOnClickListener {
            AnalyticsEvents.logPurchase(
                businessGift?.giftCardId ?: "",
                businessGift?.name ?: "",
                "Gift card",
                "Buy",
                businessGift?.name ?: "",
                businessGift?.price ?: "", this
            )
            // The card path: nothing is charged here, the sheet opens only once initPaymentSheet
            // is called with a client secret.
            makePayment()
        }

        binding.btnDecrease.setOnClickListener {
            businessGift?.apply {
                // The quantity cannot go below 1.
                if (qty > 1) {
                    qty--
                    bindGiftDetails()
                }

            }
        }
        binding.btnIncrease.setOnClickListener {
            businessGift?.apply {
                // There is no upper limit, and every tap redraws the totals.
                qty++
                bindGiftDetails()
            }
        }
    }
    private fun onPaymentSheetResult(
        paymentSheetResult: PaymentSheetResult
    ) {
        val formName="card"
        // Only Completed leads to a redeem request. Canceled and Failed are only printed.
        when(paymentSheetResult){
            is PaymentSheetResult.Completed -> {
                AppUtils.showMessage(this, "Payment succeeded")
                // The form name "card" and the final 0 are sent together with the stored
                // request_id (or an empty string) and ephemeralKey.
                val redeemRequest = GiftCardTransactionRequest(clientSecret?.request_id?:"",clientSecret!!.ephemeralKey, 0)
                presenter.redeemGiftCard(formName,redeemRequest)
                print("Completed")
            }
            is PaymentSheetResult.Canceled -> print("Canceled")
            is PaymentSheetResult.Failed -> print("Error: ${paymentSheetResult.error}")
        }
    }

/**
 * The order matters: store the secret, build the customer config, initialise PaymentConfiguration
 * with paymentKey, then present the sheet.
 */
override fun initPaymentSheet(clientSecret: ClientSecretModel){

    this.clientSecret = clientSecret
    paymentIntentClientSecret = clientSecret.client_secret
    val customerId = this.clientSecret!!.customer
    customerConfig = PaymentSheet.CustomerConfiguration(customerId, this.clientSecret!!.ephemeralKey)

    PaymentConfiguration.init(this, this.clientSecret!!.paymentKey)

        // Country "GB" and currency "GBP" match the pound prices shown on the screen.
        val googlePay = PaymentSheet.GooglePayConfiguration(
        PaymentSheet.GooglePayConfiguration.Environment.Test,
        "GB",
        "GBP"
    )

    val configuration = PaymentSheet.Configuration(
        merchantDisplayName = "Daali",
        customer = customerConfig,
        // Set `allowsDelayedPaymentMethods` to true if your business can handle payment methods
        // that complete payment after a delay, like SEPA Debit and Sofort.
        allowsDelayedPaymentMethods = true,
        defaultBillingDetails = PaymentSheet.BillingDetails(address = PaymentSheet.Address(country = "GB")),
        googlePay =googlePay
    )
    paymentSheet.presentWithPaymentIntent(
        paymentIntentClientSecret,
        configuration
    )

}

    override fun showRedeemDialog(reward: RewardModel) {
        this.userReward = reward
        val message = "${businessGift?.name} £${businessGift?.price} Gift card"
        // The dialog shows the per-unit point price and the quantity. The total is recalculated
        // only when the user confirms.
        val pointPrice = businessGift?.sellingPoint?.toFloat() ?: 0f
        GiftPurchaseDialog(this, pointPrice, businessGift?.qty ?: 0, message) {
            val sellingPoint = (businessGift?.sellingPoint?.toFloat() ?: 0f) * (businessGift?.qty ?: 0)
            val standardPoints = userReward.standardPoints
            // For example, sellingPoint "150" and qty 3 give 450. A balance of 400 shows the
            // toast, and 500 goes ahead to the network check.
            if (standardPoints >= sellingPoint) {
                val giftCardId = businessGift?.giftCardId ?: ""
                val qty = businessGift?.qty ?: 0
                val giftPresenter = presenter as GiftPresenterImpl
                val giftView = giftPresenter.view
                // Uses the presenter's view context for the network check, the analytics event and
                // the auth token. With no network, the dialog appears only while the view is still
                // active.
                if (!NetworkUtils.isNetworkAvailable(giftView.getViewContext())) {
                    if (giftView.isViewActive()) {
                        NetworkUtils.showNoInternetDialog(giftView.getViewContext())
                    }
                } else {
                    // The loading state is turned on before the query starts. The task gets the
                    // presenter, the card id, the quantity and the token.
                    giftView.showLoading(true)
                    //log the redeem attempt
                    val analytics = FirebaseAnalytics.getInstance(giftView.getViewContext())
                    val params = Bundle()
                    params.putString("value", giftCardId)
                    analytics.logEvent("redeem_gift_process", params)
                    val token = AppUtils.getAuthToken(giftView.getViewContext())
                    giftPresenter.userDataSource.queryUserName(
                        RedeemGiftCardTask(giftPresenter, giftCardId, qty, token)
                    )
                }
            } else {
                val pointDescription =
                    "Oops !!! Sorry \uD83D\uDE0C, You don't have a enough daali point."
                Toast.makeText(this, pointDescription, Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    /**
     * Logs the purchase event again once the presenter reports success. Confirming the dialog
     * leaves the screen.
     */
    override fun showBuySuccessDialog() {
        AnalyticsEvents.logPurchase(
            businessGift?.giftCardId ?: "",
            businessGift?.name ?: "",
            "Gift card",
            "Buy",
            businessGift?.name ?: "",
            businessGift?.price ?: "", this
        )
        CongratulationsDialog(
            this,
            "Gift card buy successfully!",
            "£${businessGift?.price} gift card has been added to your wallet successfully, let the cashier scan your QR when spending",
            object : CongratulationsDialog.CongratulationsListener {
                override fun onComplete() {
                    onBackPressedDispatcher.onBackPressed()
                }
            },
        ).show()
    }

    override fun onPresenterAction() {
        (presenter as GiftPresenterImpl).reset()
        showSessionExpired()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the home-up arrow enabled in onCreate, acts as back.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun setLoading(loading: Boolean) {
        // The same progressDialog is shown or dismissed, depending on the loading flag the
        // presenter reports.
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    /** Asks for the payment intent of the chosen gift card and quantity (ClickDispatcher7(1)). */
    private fun makePayment() {
        ClickDispatcher7(1, this).onClick(binding.btnCheckout)
    }

    fun bindGiftDetails() {
        businessGift?.apply {
            // sellingPrice and sellingPoint must parse as numbers. For example, "4.5" with qty 3
            // gives 13.5, shown as "£13.50" and "Buy £13.50", while a sellingPoint of "100" shows
            // "300.0".
            val totalPrice = sellingPrice.toFloat() * qty
            binding.txtQty.text = "$qty"
            val priceString = String.format("£%.2f", totalPrice)
            binding.txtSellingPrice.text = priceString
            val totalSellingPoint = sellingPoint.toFloat() * qty
            binding.btnCheckout.text = "Buy $priceString"

            binding.txtSellingPoint.text = "$totalSellingPoint"
        }

    }
}
