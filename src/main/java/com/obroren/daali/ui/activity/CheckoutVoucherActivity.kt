/*
 * Shows one business voucher passed in as JSON, lets the user change its quantity, and buys it
 * either with points or by card through Stripe's PaymentSheet. onCreate builds the view binding by
 * hand, parses the voucher from the "voucher" extra, fills the screen and wires the buttons, and
 * updatePrices recomputes the totals from the voucher's mutable qty. presentPaymentSheet stores
 * the client secret and opens the sheet. The sheet's result returns to onPaymentSheetResult, which
 * asks the presenter to redeem on completion. Points purchases go through showRedeemDialog, and
 * the success callbacks lead to addToWallet, redeemVoucher and openRewards.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import app.analytics.AnalyticsEvents
import app.callbacks2.CheckoutVoucherActivityBase
import app.callbacks2.CallbackDispatcher
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ClickHandler
import app.common.setHtmlText
import app.common.loadWithProgress
import app.common.showRatingDialog
import app.common.showSessionExpired
import app.contract.GetContentContract
import app.databinding.ActivityCheckoutVoucherDetailBinding
import app.dialogs.DealPurchasedDialog
import app.dialogs.VoucherPurchaseDialog
import app.presenter.VoucherVerifyFunction
import app.support.AppUtils.Companion.gone
import app.support.AppUtils.Companion.show
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.VoucherView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.giftcard.VoucherTransactionRequest
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.ClientSecretModel
import com.obroren.daali.model.RewardModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import app.presenter.CheckoutPresenterImpl
import app.prefs.DaaliPrefs
import app.view.BackPressedCallback
import app.checkout.CheckoutPresenter

class CheckoutVoucherActivity : CheckoutVoucherActivityBase(), VoucherView {

    /**
     * Stays null when the extra is absent or parses to null, so every UI step reads it through a
     * null check.
     */
    var voucher : BusinessVoucherModel? = null
    lateinit var binding: ActivityCheckoutVoucherDetailBinding
    lateinit var presenter: CheckoutPresenter

    /**
     * Set by presentPaymentSheet and read again in onPaymentSheetResult, so it must be filled
     * before the sheet can complete.
     */
    var clientSecret : ClientSecretModel? = null
    lateinit var paymentIntentClientSecret: String

    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. It is later handed to showRatingDialog.
     */
    private val redeemLauncher =
        registerForActivityResult(GetContentContract(), CallbackDispatcher(0, this) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val inflater = layoutInflater
        val rootView = inflater.inflate(
            R.layout.activity_checkout_voucher_detail,
            null,
            false
        )
        // Every child view is required; a missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        // Children are passed by position, so their order must match the binding constructor's
        // parameters. The cast requires the layout root to be a ScrollView.
        binding = ActivityCheckoutVoucherDetailBinding(
            rootView as ScrollView,
            requireChild(R.id.btnCheckout),
            requireChild(R.id.btnDecrease),
            requireChild(R.id.btnIncrease),
            requireChild(R.id.btnPayPoint),
            requireChild(R.id.imgVoucher),
            requireChild(R.id.txtBusinessName),
            requireChild(R.id.txtDesc),
            requireChild(R.id.txtQty),
            requireChild(R.id.txtSellingPoint),
            requireChild(R.id.txtSellingPrice),
            requireChild(R.id.txtTermsConditions),
            requireChild(R.id.txtTitle),
        )

        setContentView(rootView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        AnalyticsEvents.logScreenView(this, "CheckoutVoucherDetailActivity", "Voucher buy view")
        // Created in onCreate because PaymentSheet registers its own result launcher and must
        // exist before the activity starts.
        paymentSheet = PaymentSheet(
            this
        ) {paymentSheetResult ->
           onPaymentSheetResult(paymentSheetResult)
          }


        if(intent!=null) {
            // Gson returns null for a null string, so a missing extra leaves voucher null and the
            // analytics call logs empty strings.
            voucher = Gson().fromJson(
                getIntent().getStringExtra("voucher"),
                BusinessVoucherModel::class.java
            )
            AnalyticsEvents.logViewItem(voucher?.voucherId ?: "", voucher?.title ?: "", "Gift_voucher", "Daali_business", voucher?.name ?: "", voucher?.originalPrice ?: "", this)
        }

            voucher?.let {
                binding.txtBusinessName.text = it.name
                title = it.title
                binding.txtTitle.text = it.title

                binding.txtDesc.setHtmlText(it.description ?: "")
                binding.txtTermsConditions.setHtmlText(it.termsConditions ?: "")

                if(it.image.isNotEmpty()){
                    binding.imgVoucher.loadWithProgress(it.imageUrl + it.image)
                } else {
                    binding.imgVoucher.setImageResource(R.drawable.ic_launcher_round)
                }

                // The points option is hidden when the points total is zero, for example when
                // sellingPoint is 0 and qty is 3. This choice is made only here, so later quantity
                // changes do not change the visibility.
                if((it.sellingPoint.toFloat() * it.qty )==0f){
                    gone(binding.txtSellingPoint)
                    gone(binding.btnPayPoint)
                } else {
                    show(binding.txtSellingPoint)
                    show(binding.btnPayPoint)
                }
                updatePrices()
            }

        // Each dispatcher receives this activity; only the decrease handler is written inline.
        binding.btnPayPoint.setOnClickListener(ClickDispatcher(2, this))
        binding.btnCheckout.setOnClickListener(ClickDispatcher2(2, this))
        binding.btnIncrease.setOnClickListener(ClickHandler(2, this))
        // Quantity never drops below 1: 2 becomes 1, and 1 stays 1. The prices are refreshed
        // either way.
        binding.btnDecrease.setOnClickListener { voucher?.let { if (it.qty > 1) it.qty -= 1 }; updatePrices() }

    }

    /**
     * Only Completed triggers a redemption, sending "card" with the stored request id and
     * ephemeral key. Canceled and Failed only build a message that is printed to standard output.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult){
       val msg = when(paymentSheetResult){
            is PaymentSheetResult.Canceled -> {
              "Canceled"
            }
            is PaymentSheetResult.Failed -> {
               "Error: ${paymentSheetResult.error}"
            }
            is PaymentSheetResult.Completed -> {
                AppUtils.showToast(this,"Payment succeeded")
                    presenter.redeemVoucher("card",VoucherTransactionRequest(clientSecret?.request_id ?: "", clientSecret!!.ephemeralKey))
                "Completed"
            }
        }
        print(msg)
    }

    /**
     * Both totals are per-unit values times qty. For example, sellingPrice 4.50 and qty 3 give
     * "£13.50" and a "Buy £13.50" button. Points 100 and qty 3 show as "300.0", since the Float is
     * printed unformatted.
     */
    fun updatePrices() {
        voucher?.let{
            val totalPrice = (it.sellingPrice.toFloat() * it.qty)
            val sellingPrice = (it.sellingPoint.toFloat() * it.qty)
            binding.txtQty.text = "${it.qty}"
            binding.txtSellingPrice.text = String.format("£%.2f", totalPrice)
            binding.btnCheckout.text = "Buy" +" "+ String.format("£%.2f", totalPrice)
            binding.txtSellingPoint.text = "${sellingPrice}"
        }
    }

    override fun showRedeemDialog(reward: RewardModel) {
        // The dialog gets the per-unit points, which default to 0 when there is no voucher, along
        // with the id, title and current qty, so it can verify the points purchase.
        val dialog = VoucherPurchaseDialog(
            this,
            reward,
            voucher?.sellingPoint?.toFloat() ?: 0.0f,
            voucher?.voucherId ?: "",
            voucher?.title ?: "",
            voucher?.qty ?:0,
            object : VoucherPurchaseDialog.OnVoucherVerifyListener {
                override fun onVoucherVerified(
                    voucherId: String,
                    request: VoucherVerifyRewardRequest
                ) {
                    // The cast throws ClassCastException if the presenter is any other
                    // CheckoutPresenter implementation.
                    val presenter = this@CheckoutVoucherActivity.presenter as CheckoutPresenterImpl
                    val view = presenter.view
                    // When offline, the no-internet dialog appears only while the view is active.
                    // When online, it shows progress, logs the event, then looks up the user name,
                    // and VoucherVerifyFunction carries the presenter, voucher id, request and
                    // device id forward.
                    if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {
                        view.showProgress(true)
                        FirebaseAnalytics.getInstance(view.getViewContext()).logEvent("redeem_gift_card_process", Bundle().apply {
                            putString("value", voucherId)}
                        )
                        val userId = AppUtils.getAndroidId(view.getViewContext())
                        presenter.userDataSource.queryUserName(
                            VoucherVerifyFunction(presenter,voucherId,request,userId))
                    } else {
                        if (view.isActive()) {
                            NetworkUtils.showNoInternetDialog(view.getViewContext())
                        }
                    }
                }

            })
        dialog.show()
    }


    override fun addToWallet() {
        // The price defaults to "0" here, where the view-item log uses an empty string.
        AnalyticsEvents.logPurchase(voucher?.voucherId ?: "", voucher?.title ?: "", "Deal", "Buy from card", voucher?.name ?: "", voucher?.originalPrice ?: "0", this)
        DealPurchasedDialog(this,"Voucher for ${voucher?.title} has been added to your wallet successfully, let the cashier scan your QR when spending",this).show()
    }

    override fun openRewards(){
        // NEW_TASK with CLEAR_TOP reuses an existing MainActivity and removes anything above it.
        // finish then closes this screen as well.
        val intent = Intent(this, MainActivity::class.java).putExtra("action","reward")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
    }


    /**
     * Every menu item, including the up arrow enabled in onCreate, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

   override fun redeemVoucher() {
       // When a review is due, the rewards screen opens only on a positive answer. A negative
       // answer leaves the user here.
       if(DaaliPrefs.shouldShowReview(this@CheckoutVoucherActivity)){
           showRatingDialog(this@CheckoutVoucherActivity, object : BackPressedCallback {
               override fun onPositive() {
                   openRewards()
               }
               override fun onNegative() {}
           },redeemLauncher)
       } else {
           openRewards()
       }
    }

    /**
     * Order matters: the secret is stored first for onPaymentSheetResult, and the customer is
     * built from the customer id and ephemeral key. PaymentConfiguration is initialised with the
     * key before the sheet is presented.
     */
    override fun presentPaymentSheet(clientSecret: ClientSecretModel){
        this.clientSecret = clientSecret
        paymentIntentClientSecret= clientSecret.client_secret
        customerConfig = PaymentSheet.CustomerConfiguration(
            this.clientSecret!!.customer,
            this.clientSecret!!.ephemeralKey
        )

        PaymentConfiguration.init(this@CheckoutVoucherActivity,this.clientSecret!!.paymentKey)
        // Google Pay is set to the Test environment, with a GB country code and GBP currency.
        val googlePayConfiguration = PaymentSheet.GooglePayConfiguration(
            environment = PaymentSheet.GooglePayConfiguration.Environment.Test,
            countryCode = "GB",
            currencyCode = "GBP"
        )

        val billingDetails =
            PaymentSheet.BillingDetails(
                address = PaymentSheet.Address(
                    country = "GB"

                )
            )

        val configuration = PaymentSheet.Configuration(
            merchantDisplayName = "Daali",
            customer = customerConfig,
            // Set `allowsDelayedPaymentMethods` to true if your business
            // can handle payment methods that complete payment after a delay, like SEPA Debit and Sofort.
            allowsDelayedPaymentMethods = true,
            googlePay = googlePayConfiguration,
            defaultBillingDetails = billingDetails
        )

        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            configuration
        )

    }

    override fun closeScreen() {
        // The presenter is reset before the session-expired prompt is shown.
        presenter.reset()

       showSessionExpired(this@CheckoutVoucherActivity)
    }

    companion object {
        /**
         * The voucher argument must be BusinessVoucherModel JSON, since onCreate parses it with
         * Gson.
         */
        fun newIntent(context: Context, voucher: String): Intent {
            return Intent(context, CheckoutVoucherActivity::class.java).putExtra("voucher", voucher)
        }
    }

}
