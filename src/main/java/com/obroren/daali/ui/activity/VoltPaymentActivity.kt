package com.obroren.daali.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.VoltPaymentActivityBase
import app.presenter.CampaignPresenter
import app.ui.adapter.VoltBankAdapter
import app.view.CampaignListView
import com.obroren.daali.R

/**
 * Choose the bank of a Volt payment (job 32): the Volt banks (GET banks with the Volt access
 * token, pages of 100) and the chosen one (onBankClick).
 */
class VoltPaymentActivity : VoltPaymentActivityBase(), CampaignListView {
    lateinit var campaignPresenter: CampaignPresenter
    lateinit var voltBankAdapter: VoltBankAdapter

    /** The bank the user picked. */
    var selectedBankId: String? = null

    private val banks = ArrayList<Any>()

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
    }

    override fun onBankClick(id: String) {
        selectedBankId = id
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun showRecords(banks: List<*>) {
        this.banks.clear()
        banks.filterNotNull().forEach { this.banks.add(it) }
        voltBankAdapter.notifyDataSetChanged()
    }

    /** The Volt token arrived: the first page of banks loads. */
    override fun onAccessToken(accessToken: String) {
        campaignPresenter.loadCampaigns(this, accessToken, 1)
    }

    /** No call in the tree creates a Volt payment yet, so nothing opens a checkout. */
    override fun openCheckout(paymentId: String) {
        setLoading(false)
    }

    override fun showPaymentError() {
        setLoading(false)
    }

    companion object {
        /** Read by CallbackAdapter2 (kind 7) before it hands on the result; the value is not used. */
        const val INIT_MARKER = 0
    }
}
