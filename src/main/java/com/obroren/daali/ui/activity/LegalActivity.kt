/*
 * Shows one of two pages in a single web view, with the two tab labels marking which one is open.
 * url holds the current page. updateTabs compares it with PRIVACY_URL, so any url other than the
 * privacy page selects the terms tab. The tab clicks are wired through listener classes that take
 * this activity.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.ClickDispatcher
import app.callbacks2.ViewClickListener2
import com.obroren.daali.databinding.ActivityLegalBinding

/**
 * The legal pages (job 55): a terms tab and a privacy tab over one web view. The extra `action`
 * "PrivacyPolicy" opens the privacy tab; anything else the terms.
 */
class LegalActivity : AppCompatActivity() {
    lateinit var binding: ActivityLegalBinding

    /** The page the web view shows. */
    private var url = TERMS_URL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.txtTermsConditions.setOnClickListener(ClickDispatcher(4, this))
        binding.txtPrivacyPolicy.setOnClickListener(ViewClickListener2(2, this))
        // Both paths end with the page loaded and the tabs set: openUrl plus reloadPage, or
        // loadPage plus updateTabs.
        if (intent.getStringExtra("action") == "PrivacyPolicy") {
            openUrl(PRIVACY_URL)
            reloadPage()
        } else {
            loadPage(TERMS_URL)
            updateTabs()
        }
    }

    /** Shows this page now. */
    fun loadPage(url: String) {
        // url is stored first so a later updateTabs sees the page just loaded. loadPage does not
        // update the tabs itself.
        this.url = url
        binding.webView.loadUrl(url)
    }

    /** Marks the tab of the page shown. */
    fun updateTabs() {
        binding.txtTermsConditions.isSelected = url != PRIVACY_URL
        binding.txtPrivacyPolicy.isSelected = url == PRIVACY_URL
    }

    /** Sets the page; reloadPage() shows it. */
    fun openUrl(url: String) {
        this.url = url
    }

    fun reloadPage() {
        binding.webView.loadUrl(url)
        updateTabs()
    }

    companion object {
        /** The pages ClickDispatcher(4) and ViewClickListener2(2) open. */
        const val TERMS_URL = "https://vendor.example/terms-and-conditions/"
        const val PRIVACY_URL = "https://company.example/privacy-policy/"
    }
}
