/*
 * Runs a bank-choice payment as a chain of asynchronous callbacks that share state in fields.
 * onCreate decodes the payment from JSON and starts Volt authentication. The token reaches
 * onAccessToken, which loads the bank list into showRecords. A bank click asks for four return
 * links, and onReturnLink waits until all four are stored before creating the payment with the
 * saved bearer token; openCheckout then opens it in a custom tab. The payer comes back through
 * onNewIntent, which saves the outcome type to shared preferences and finishes the activity.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.VoltApi
import app.callbacks.LinkCallback
import app.callbacks2.VoltPaymentActivityBase
import app.common.openCustomTab
import app.di.NetworkModule
import app.presenter.CampaignPresenter
import app.presenter.VoltAuthCallback
import app.presenter.VoltPaymentCallback2
import app.request.VoltAuthObserver
import app.request.VoltPaymentCallback
import app.ui.adapter.VoltBankAdapter
import app.view.CampaignListView
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.volt.Payer
import com.obroren.daali.jsonPojo.volt.VoltPaymentRequest
import com.obroren.daali.model.VoltPaymentIntentModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Choose the bank of a Volt payment (job 32): the payment (extra [EXTRA_PAYMENT_INTENT], the
 * payment_token answer) logs in to Volt (oauth), the Volt banks (GET banks with the Volt access
 * token, pages of 100) and the chosen one (onBankClick) create the payment with its four return
 * links and open its checkout. The return link (links.example/volt?type=…) comes back here
 * (onNewIntent): its outcome is stored and the screen closes to the gift card screen.
 */
class VoltPaymentActivity : VoltPaymentActivityBase(), CampaignListView {
    lateinit var campaignPresenter: CampaignPresenter
    lateinit var voltBankAdapter: VoltBankAdapter

    /** The bank the user picked. */
    var selectedBankId: String? = null

    /**
     * The adapter holds this same list instance (see onCreate), so showRecords refills it in place
     * and then notifies the adapter.
     */
    private val banks = ArrayList<Any>()

    lateinit var paymentIntent: VoltPaymentIntentModel
    /**
     * Stays empty until onAccessToken stores it; onReturnLink sends it as the Bearer header.
     */
    private var accessToken = ""
    /**
     * Filled asynchronously from the user query, and stays empty if no user is returned.
     */
    private var payerName = ""
    /**
     * Keyed by link type; the fourth distinct key triggers payment creation.
     */
    private val returnUrls = HashMap<String, String>()

    /**
     * A getter with no backing field, so each access calls create again: once for authentication
     * and once for the payment.
     */
    private val voltApi get() = campaignPresenter.repository.voltNetworkProvider.create(VoltApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_volt_payment)
        voltBankAdapter.items = banks
        voltBankAdapter.callback = this
        findViewById<RecyclerView>(R.id.rvBanks).apply {
            layoutManager = LinearLayoutManager(this@VoltPaymentActivity)
            adapter = voltBankAdapter
        }
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        paymentIntent = Gson().fromJson(intent.getStringExtra(EXTRA_PAYMENT_INTENT), VoltPaymentIntentModel::class.java)
        // Uses the last user of the result; a null or empty result leaves the payer name empty.
        campaignPresenter.userDataSource.queryAllUsers { payerName = it?.lastOrNull()?.user_name.orEmpty() }
        setLoading(true)
        // The work runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views. Loading stays shown until openCheckout or showPaymentError
        // hides it.
        voltApi.authenticateVolt(paymentIntent.authentication).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(VoltAuthObserver(VoltAuthCallback(this)))
    }

    /** The bank is chosen: the four return links are made (a link Firebase can't shorten comes back empty). */
    override fun onBankClick(id: String) {
        selectedBankId = id
        setLoading(true)
        // Clearing lets a second bank click start over, so links from an earlier click don't count
        // toward the four.
        returnUrls.clear()
        // Both the created link and the fallback result call onReturnLink, so each type adds one
        // entry whichever way its request ends.
        listOf("success", "failure", "pending", "cancel").forEach { type ->
            CampaignPresenter.shortenVoltLink(type, object : LinkCallback {
                override fun onLinkCreated(link: String) = onReturnLink(type, link)
                override fun onResult(result: String) = onReturnLink(type, result)
            })
        }
    }

    /** Once the four return links are in, the payment is created for the chosen bank. */
    private fun onReturnLink(type: String, link: String) {
        returnUrls[type] = link
        // Example: once "success" and "failure" have arrived the size is 2, so it returns; the
        // fourth distinct type builds the request. A repeated type overwrites its entry and does
        // not raise the count.
        if (returnUrls.size < 4) return
        val request = VoltPaymentRequest(amount = paymentIntent.payment_amount, bank = selectedBankId.orEmpty(),
            uniqueReference = paymentIntent.unique_reference, payer = Payer(paymentIntent.reference, payerName),
            paymentSuccessUrl = returnUrls.getValue("success"), paymentFailureUrl = returnUrls.getValue("failure"),
            paymentPendingUrl = returnUrls.getValue("pending"), paymentCancelUrl = returnUrls.getValue("cancel"))
        voltApi.createVoltPayment("Bearer $accessToken", request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(VoltPaymentCallback(VoltPaymentCallback2(this)))
    }

    /** The return link: the gift card screen reads its outcome when this screen closes. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Mode 0 is MODE_PRIVATE. A return with no data or no "type" parameter stores an empty
        // string, and apply writes asynchronously.
        getSharedPreferences("DaaliPrefs", 0).edit()
            .putString("gift_card_payment_status", intent.data?.getQueryParameter("type").orEmpty()).apply()
        finish()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun showRecords(banks: List<*>) {
        this.banks.clear()
        // Null entries are dropped before the adapter sees them.
        banks.filterNotNull().forEach { this.banks.add(it) }
        voltBankAdapter.notifyDataSetChanged()
    }

    /** The Volt token arrived: the first page of banks loads. */
    override fun onAccessToken(accessToken: String) {
        this.accessToken = accessToken
        // Requests page 1 of the banks with the freshly stored token.
        campaignPresenter.loadCampaigns(this, accessToken, 1)
    }

    /** The payment's checkout, where the payer approves it at the bank. */
    override fun openCheckout(paymentId: String) {
        setLoading(false)
        // The checkout address is the configured base with the payment id appended.
        openCustomTab(this, NetworkModule.voltCheckoutUrl + paymentId)
    }

    override fun showPaymentError() {
        // Only the dialog is hidden; the bank list stays, so the user can pick a bank again.
        setLoading(false)
    }

    companion object {
        /** Read by CallbackAdapter2 (kind 7) before it hands on the result; the value is not used. */
        const val INIT_MARKER = 0

        /** The VoltPaymentIntentModel to pay, as JSON. */
        const val EXTRA_PAYMENT_INTENT = "payment_intent"
    }
}
