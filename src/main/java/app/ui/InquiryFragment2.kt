/*
 * Inflates the inquiry layout, requires its four option buttons and toolbar to exist, and holds
 * them in an OverlayBinding. onCreateView builds the binding or throws; onViewCreated reads it
 * back to set the toolbar text and attach a click handler to each button; onDestroyView clears it.
 * onResume sets the host title through listener, so listener must be assigned before the fragment
 * first resumes.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.LoadingBinding
import app.binding.OverlayBinding
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher6
import app.callbacks2.ViewClickListener
import app.contract.ClickCallback
import com.obroren.daali.R
import com.obroren.daali.ui.activity.ContactUsActivity

/**
 * Inquiry fragment with report options (missing transactions, missing referrals, etc.)
 */
class InquiryFragment2 : HiltFragmentC() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so views are not held
     * after the hierarchy is destroyed.
     */
    var binding: OverlayBinding? = null
    /**
     * lateinit, so onResume throws UninitializedPropertyAccessException if nothing has assigned
     * it.
     */
    lateinit var listener: ClickCallback
    
    companion object {
        const val initialValue = 0
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_new_inquiry, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.btnAddLocal
        // Each lookup runs only after the previous one succeeds, and missingId is advanced before
        // each, so on failure it still names the first absent view.
        val btnAddLocal = ViewBindings.findChildViewById<View>(view, R.id.btnAddLocal) as TextView?
        if (btnAddLocal != null) {
            missingId = R.id.btnFeedback
            val btnFeedback = ViewBindings.findChildViewById<View>(view, R.id.btnFeedback) as TextView?
            if (btnFeedback != null) {
                missingId = R.id.btnMissingRefer
                val btnMissingRefer = ViewBindings.findChildViewById<View>(view, R.id.btnMissingRefer) as TextView?
                if (btnMissingRefer != null) {
                    missingId = R.id.btnMissingTransactions
                    val btnMissingTransactions = ViewBindings.findChildViewById<View>(view, R.id.btnMissingTransactions) as TextView?
                    if (btnMissingTransactions != null) {
                        // The root must be a CoordinatorLayout; any other root type throws
                        // ClassCastException here.
                        val layout = view as CoordinatorLayout
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbarView != null) {
                            // The toolbar gets its own nested binding rather than being stored as
                            // a plain view.
                            val toolbarBinding = LoadingBinding.bind(toolbarView)
                            // The root layout is passed twice, once as the binding root and once
                            // as a second view slot.
                            binding = OverlayBinding(
                                layout,
                                btnAddLocal,
                                btnFeedback,
                                btnMissingRefer,
                                btnMissingTransactions,
                                layout,
                                toolbarBinding,
                                1
                            )
                            return layout
                        }
                        // Reached only when all four buttons exist but the toolbar does not.
                        missingId = R.id.toolbar
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name of the form package:id/name, so a
        // missing toolbar is reported by its id name.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here means onViewCreated never sees a partly built binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again whenever the user comes back to this
        // fragment.
        listener.setToolbarTitle("Inquiry or Feedback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed views are not kept alive while the fragment
        // instance lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the normal path onCreateView has just set binding, so let only skips setup if it was
        // cleared.
        binding?.let { overlayBinding ->
            val toolbarBinding = overlayBinding.panel as LoadingBinding
            val toolbarTitle = toolbarBinding.contentView as TextView
            
            // This sets the toolbar's own text, separate from the host title set through listener
            // in onResume.
            toolbarTitle.text = getString(R.string.select_an_option)
            
            (overlayBinding.leftView as TextView).setOnClickListener(
                ClickDispatcher6(16, this)
            )
            // The missing-transaction form, opened as ContactUsActionHandler opens it.
            (overlayBinding.bottomView as TextView).setOnClickListener(
                { startActivity(Intent(requireContext(), ContactUsActivity::class.java).putExtra("view", "missing_transaction")) }
            )
            (overlayBinding.rightView as TextView).setOnClickListener(
                ClickDispatcher4(19, this)
            )
            (overlayBinding.topView as TextView).setOnClickListener(
                ViewClickListener(16, this)
            )
        }
    }
}
