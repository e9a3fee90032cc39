/*
 * Hosts the help screens in one container and answers their callbacks by swapping fragments there.
 * The first screen is picked from the view extra and added without a back-stack entry, so back
 * from it closes the activity. Every later screen goes through show, which records an entry, so
 * back returns to the previous screen. Callbacks that close or go back use finish or the back
 * dispatcher, and the email option hands off to an outside mail app.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callbacks2.ClickDispatcher3
import app.callbacks2.ContactUsActivityBase
import app.common.showSessionExpired
import app.contract.ClickCallback
import app.presenter.UserPresenter
import app.ui.ContactUsFragment
import app.ui.DateFilterFragment
import app.ui.FaqsListFragment
import app.ui.InquiryFragment
import app.ui.InquiryFragment2
import app.ui.InquiryListFragment
import com.obroren.daali.databinding.ActivityContactUsBinding

/**
 * The contact-us hub (job 46-49): contact options, new enquiry, FAQs and my tickets. The extra
 * `view` opens "my_tickets" or "missing_transaction" directly.
 */
class ContactUsActivity : ContactUsActivityBase(), ClickCallback {
    lateinit var userPresenter: UserPresenter
    lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // After recreation the fragment manager has already restored the shown fragment and the
        // back stack, so nothing is added again.
        if (savedInstanceState != null) return
        // Any other value, or no extra at all, starts on the contact options.
        val first = when (intent.getStringExtra("view")) {
            "my_tickets" -> InquiryListFragment()
            "missing_transaction" -> DateFilterFragment()
            else -> ContactUsFragment()
        }
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, first).commit()
    }

    /** Shows a help screen over the current one; back returns to it. */
    private fun show(fragment: Fragment, name: String? = null) {
        // name labels the back-stack entry. openInquiry passes its key here; the other callers
        // leave it null.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .addToBackStack(name)
            .commit()
    }

    /** A FAQ without an answer: ask the question as an enquiry. */
    override fun onFaqClicked() {
        show(InquiryFragment2())
    }

    override fun setToolbarTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun closeScreen() {
        finish()
    }

    override fun onSessionExpired() {
        userPresenter.reset()
        showSessionExpired(this)
    }

    /** The missing-transaction form's submit (its fab): sent through the form's presenter (ClickDispatcher3(12)). */
    override fun onNextStep() {
        // Acts only while the missing-transaction form is in the container; otherwise as? yields
        // null and the callback does nothing.
        val form = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? DateFilterFragment ?: return
        // The form's binding may be null once its view is gone, and then no click is sent.
        form.binding?.let { ClickDispatcher3(form, 12).onClick(it.extendedFab) }
    }

    override fun onDismissRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** My tickets' add button: a new enquiry. */
    override fun onActionClicked() {
        show(InquiryFragment2())
    }

    override fun openMyTickets() {
        show(InquiryListFragment())
    }

    override fun openEmail() {
        // ACTION_SENDTO with a bare mailto: offers only mail apps and fills in no recipient.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
    }

    override fun openFaqs() {
        show(FaqsListFragment())
    }

    override fun onInquiryAction() {
        show(InquiryFragment())
    }

    /** The report-type choice's feedback button: the enquiry form as "Feedback" (FAQ suggestions). */
    override fun onInquiryButtonClick() {
        // The same form as onInquiryAction, but with a title argument of Feedback.
        show(InquiryFragment().apply { arguments = Bundle().apply { putString("title", "Feedback") } })
    }

    override fun onContactSelected() {
        openEmail()
    }

    override fun onContactUsClick() {
        show(ContactUsFragment())
    }

    override fun openInquiry(key: String) {
        show(InquiryFragment2(), key)
    }
}
