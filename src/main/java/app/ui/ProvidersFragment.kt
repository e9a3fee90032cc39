/*
 * Shows a searchable two-column grid of providers that loads page by page through a
 * ProviderListPresenter, and starts connection verification when a code arrives. The first page
 * comes in through setProviders, later pages through onProvidersLoaded, and paging data through
 * onMetaReceived. Each of these callbacks returns early while the fragment isn't visible.
 * allProviders keeps every provider that wasn't excluded, while filteredProviders holds the subset
 * that matches the search box and is the list the adapter shows. presenter and providersAdapter
 * are lateinit, so both must be assigned before onCreate and onViewCreated run.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.account.VerifyConnectRequest
import com.obroren.daali.jsonPojo.base.MetaResponse
import com.obroren.daali.jsonPojo.saltEdge.Providers
import androidx.core.os.bundleOf
import app.binding.FragmentProvidersBinding
import app.callbacks.ProviderCallback
import app.callbacks.ProvidersListener
import app.presenter.ProviderListPresenter
import app.ui.adapter.ProviderAdapter
import androidx.viewbinding.ViewBindings
import app.logging.AnalyticsLogger
import app.presenter.ProvidersPresenter
import app.presenter.VerifyConnectWithTokenLambda
import app.ui.util.AppUtils
import app.ui.util.NetworkUtils

class ProvidersFragment : HiltFragmentD(), ProviderCallback {

    /**
     * With no connection it shows a dialog only if the view is active, and an empty code sends
     * nothing. The analytics event is logged in every case and records only whether a code was
     * given, never the code itself.
     */
    override fun verifyConnectCode(code: String) {
        val providerListPresenter = presenter as ProviderListPresenter
        if (!NetworkUtils.isConnected(providerListPresenter.view.getViewContext())) {
            if (providerListPresenter.view.isActive()) {
                NetworkUtils.showNoConnectionDialog(providerListPresenter.view.getViewContext())
            }
        } else if (code.isNotEmpty()) {
            // Loading is turned on before the user-name query, whose lambda carries the request,
            // the token and the code.
            providerListPresenter.view.setLoading(true)
            val userId = AppUtils.getUserId()
            val request = VerifyConnectRequest("connection", userId, code, "")
            val token = AppUtils.getToken(providerListPresenter.view.getViewContext())
            providerListPresenter.userDataSource.queryUserName(
                VerifyConnectWithTokenLambda(providerListPresenter, request, token, code)
            )
        }
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        AnalyticsLogger.logEvent(
            "value",
            if (code.isNotEmpty()) "provided" else "empty",
            firebaseAnalytics,
            "connect_account_process"
        )
    }

    override fun openLeadSession(leadSessionUrl: String) {
        listener.openLeadSession(leadSessionUrl)
    }

    /**
     * This is a var because the search replaces it with a new list, so the adapter only sees the
     * change after refreshProvidersGrid hands it over.
     */
    var filteredProviders = ArrayList<Any>()
    val allProviders = ArrayList<Any>()


    lateinit var listener: ProvidersListener

    var meta = MetaResponse(null, null)

    /**
     * Builds a new GridLayoutManager and reattaches the adapter on every call, including every
     * search keystroke. If binding is null, only the adapter's items and callback are updated.
     */
    fun refreshProvidersGrid() {
        providersAdapter.items = filteredProviders
        providersAdapter.callback = this
        binding?.providersRecyclerView?.let {
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = providersAdapter
        }
    }

    override fun onProvidersLoaded(providers: List<*>) {
        if (!isVisible) {
            return
        }
        providersAdapter.hideLoading()
        // A page that arrives while filteredProviders is empty is added to neither list.
        if (filteredProviders.isNotEmpty()) {
            // Example: with 20 items shown and a page of 10 that holds one excluded code,
            // insertStart is 20 and the inserted range covers 9 items.
            val insertStart = filteredProviders.size
            for (item in providers) {
                if (item is Providers) {
                    // These providers are never offered in the list
                    if (item.code == "jpmel_oauth_client_gb"
                        || item.code == "newday_amazon_oauth_client_gb"
                        || item.code == "newday_aqua_oauth_client_gb"
                        || item.code == "newday_debenhams_oauth_client_gb"
                        || item.code == "newday_fluid_oauth_client_gb"
                        || item.code == "newday_marbles_oauth_client_gb"
                    ) {
                        continue
                    }
                    filteredProviders.add(item)
                    allProviders.add(item)
                }

            }
            providersAdapter.notifyItemRangeInserted(
                insertStart,
                filteredProviders.size - insertStart
            )
        }
    }

    lateinit var presenter: ProvidersPresenter

    /** Whether the first page is loading (ProviderListPresenter sets it). */
    @set:JvmName("assignLoading")
    var isLoading = false

    /** The nextId of the page most recently requested while scrolling. */
    private var requestedNextId: String? = null

    /**
     * The default setter for isLoading would also compile to setLoading(Boolean), which is why
     * that setter is renamed; this override only stores the flag.
     */
    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    lateinit var providersAdapter: ProviderAdapter

    var binding: FragmentProvidersBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This cast throws if the presenter isn't a ProviderListPresenter. The view is attached
        // here, before onViewCreated asks for the first page.
        val mPresenter = presenter as ProviderListPresenter
        mPresenter.view = this

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to
                "SaltEdge_provider_list",
                FirebaseAnalytics.Param.SCREEN_CLASS to
                "saltEdge_provider_view"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the binding by hand. missingId tracks which lookup failed, so the exception names
        // the first view that is absent.
        val view = inflater.inflate(R.layout.fragment_s_e_provider, container, false)
        var missingId = R.id.edtSearch
        val searchEdit = ViewBindings.findChildViewById<View>(view, R.id.edtSearch) as AutoCompleteTextView?
        if (searchEdit != null) {
            missingId = R.id.providersRecyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.providersRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                // The layout's root must be a CoordinatorLayout, or this cast throws.
                val layout = view as CoordinatorLayout
                binding = FragmentProvidersBinding(searchEdit, layout, recyclerView)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the page named by the current meta.nextId. After the view is recreated, that is
        // the nextId last stored by onMetaReceived.
        val id = meta.nextId
        (presenter as ProviderListPresenter).loadProviders(id)

        binding?.also {
            it.searchEdit.addTextChangedListener(
                object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int, count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val searchText = s.toString()
                        val length = searchText.length

                        // Any text of one character or less shows everything again. Longer text
                        // keeps the providers whose name contains it, ignoring case, so "ba"
                        // matches "Barclays". Items that aren't Providers drop out while a search
                        // is active.
                        if (length > 1) {
                            filteredProviders = ArrayList()
                            allProviders.forEach { object1 ->
                                if (object1 is Providers)
                                    if (object1.name.contains(
                                            searchText,
                                            true
                                        )
                                    )
                                        filteredProviders.add(object1)
                            }
                        } else {
                            filteredProviders = ArrayList()
                            filteredProviders.addAll(allProviders)
                        }


                        refreshProvidersGrid()
                        val firebaseAnalytics: FirebaseAnalytics =
                            FirebaseAnalytics.getInstance(requireContext());
                        // Every text change is logged, including clearing the box.
                        AnalyticsLogger.logEvent(
                            "search_term",
                            searchText,
                            firebaseAnalytics,
                            "provider_search"
                        )
                    }

                    override fun afterTextChanged(s: Editable) {

                    }
                }
            )

            // The listener holds this binding, and onDestroyView doesn't remove it.
            it.providersRecyclerView.addOnScrollListener(ProvidersScrollListener(it, this))
        }


    }

    class ProvidersScrollListener(
        private val binding: FragmentProvidersBinding,
        private val fragment: ProvidersFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = binding.providersRecyclerView.layoutManager as GridLayoutManager
            // Fires once the last item is fully visible, for example position 19 of 20. Since this
            // runs on every scroll callback, requestedNextId keeps the same page from being
            // requested twice. With no connection, nothing happens and no message is shown.
            if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                val nextId = fragment.meta.nextId
                if (!nextId.isNullOrEmpty() && nextId != fragment.requestedNextId &&
                    NetworkUtils.isConnected(recyclerView.context)) {
                    fragment.requestedNextId = nextId
                    // The footer spinner shown here is hidden again in onProvidersLoaded.
                    fragment.providersAdapter.showLoading()
                    val mPresenter =
                        fragment.presenter as ProviderListPresenter
                    mPresenter.loadProviders(fragment.meta.nextId)
                }
            }
        }
    }

    /**
     * Replaces both lists with the first page and rebuilds the grid. Text already in the search
     * box isn't reapplied, so every provider is shown.
     */
    override fun setProviders(providers: List<*>) {
        if (!isVisible) {
            return
        }
        binding?.let {
            // If no search has run yet, clear() empties the same list object the adapter currently
            // holds.
            filteredProviders.clear()
            allProviders.clear()
            for (item in providers) {
                if (item is Providers) {
                    // These providers are never offered in the list
                    if (item.code == "jpmel_oauth_client_gb"
                        || item.code == "newday_amazon_oauth_client_gb"
                        || item.code == "newday_aqua_oauth_client_gb"
                        || item.code == "newday_debenhams_oauth_client_gb"
                        || item.code == "newday_fluid_oauth_client_gb"
                        || item.code == "newday_marbles_oauth_client_gb"
                    ) {
                        continue
                    }
                    filteredProviders.add(item)
                    allProviders.add(item)

                }
            }

            refreshProvidersGrid()
        }
    }

    override fun onDestroyView() {
        // Clearing binding makes the later callbacks skip their UI work once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onMetaReceived(meta: MetaResponse) {
        if (!isVisible) {
            return
        }
        binding?.let {
            // meta is stored only while the fragment is visible and bound. Otherwise the next
            // page's id is dropped and scrolling can't request it.
            this.meta = meta
        }
    }
}
