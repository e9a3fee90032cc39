/*
 * Shows FAQs in a vertical list inside a pull-to-refresh layout. In onViewCreated the presenter
 * gets this fragment as its view and then runs checkPermissionAndLoad, and the loaded items come
 * back through showFaqs. listener, presenter and faqsAdapter are lateinit and must be set before
 * the view is created. The binding is built by hand and cleared in onDestroyView, and showFaqs
 * does nothing while the binding is null or the fragment is hidden.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import app.binding.FrameCardBinding
import app.ui.adapter.FaqsAdapter
import androidx.core.os.bundleOf
import app.listener.FaqsRefreshListener
import app.presenter.PermissionCheckPresenter
import androidx.viewbinding.ViewBindings
import app.views.ListView
import app.views.ClickCallback

class FaqsListFragment : HiltBaseFragment(), ListView {
    var binding: FrameCardBinding? = null
    lateinit var faqsAdapter: FaqsAdapter
    /**
     * The adapter is given this list itself, so showFaqs refills it rather than replacing it.
     */
    val faqs = ArrayList<Any>()
    lateinit var listener: ClickCallback
    lateinit var presenter: PermissionCheckPresenter

    override fun goBack() {
        listener.goBack()
    }

    /**
     * Item clicks from the adapter go straight to the fragment's listener.
     */
    override fun showFaqs(list: List<Any>) {
        if (isVisible && binding != null) {
            faqs.clear()
            faqs.addAll(list)
            faqsAdapter.items = faqs
            faqsAdapter.callback = listener
            binding?.run {
                // Throws ClassCastException if this binding field does not hold a RecyclerView.
                with(spaceRight as RecyclerView) {
                    layoutManager = LinearLayoutManager(this@FaqsListFragment.context)
                    adapter = faqsAdapter
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_faqs_list, container, false)
        // missingId tracks the view currently being looked up, so the exception names the first
        // one that is absent.
        var missingId = R.id.rcFaqs
        val rcFaqs = ViewBindings.findChildViewById<View>(view, R.id.rcFaqs) as RecyclerView?
        if (rcFaqs != null) {
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                // Throws ClassCastException if the layout's root is not a FrameLayout.
                val root = view as FrameLayout
                this.binding = FrameCardBinding(root, rcFaqs, swipeRefreshLayout, 1)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title is restored each time this fragment comes back to the
        // foreground.
        listener.setToolbarTitle("FAQs")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before checkPermissionAndLoad so the presenter has a view to report results
        // to.
        presenter.view = this
        with(FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "FAQs list",
                    FirebaseAnalytics.Param.SCREEN_CLASS to "FaqsListFragment"
                )
            )
        }
        presenter.checkPermissionAndLoad()
        binding?.run {
            (spaceUnderStatus as SwipeRefreshLayout).setOnRefreshListener(FaqsRefreshListener(2, this@FaqsListFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onDestroyView() {
        // Cleared before super so later presenter results skip the views.
        binding = null
        super.onDestroyView()
    }

}
