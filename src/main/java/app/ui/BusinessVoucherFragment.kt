/*
 * Shows a searchable, paged list of business vouchers and opens checkout for a chosen one.
 * loadVouchers reads the search text and current row and hands them, with the auth token, to the
 * presenter's user data source in a SearchVoucherTask. Results return through the RecordListView
 * callbacks: showVouchers replaces the list, appendVouchers adds a page, and setLoading gates new
 * requests. onCreate must point the presenter's view and the adapter callback at this fragment
 * before onViewCreated starts the first load. Clearing the search while a request runs sets
 * pending, and setLoading replays the load once loading ends.
 */
package app.ui

import app.ui.adapter.VoucherListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import app.common.showSessionExpired
import app.binding.SearchBarBinding
import app.binding.VoucherBinding
import app.support.gone
import app.support.show
import app.presenter.RepositoryPresenter3
import androidx.viewbinding.ViewBindings
import app.util.AppUtils
import javax.inject.Inject
import analytics.AnalyticsLogger
import contract.VoucherPresenter
import presentation.SearchVoucherTask
import presentation.VoucherPresenterImpl
import util.NetworkUtils
import views.RecordListView

class BusinessVoucherFragment : HiltFragmentE(), RecordListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone must check it for null.
     */
    var binding: VoucherBinding? = null

    /**
     * True while a request is in flight, as reported through setLoading; loadVouchers and the
     * scroll listener request nothing while it is set.
     */
    private var loading = false

    /**
     * Set by the clear button when a request is already running; setLoading(false) then resets it
     * and starts a first-page load.
     */
    var pending: Boolean = false

    @Inject
    lateinit var recyclerAdapter: VoucherListAdapter

    /**
     * currentRow is the page index sent with each request and numRows bounds it in the scroll
     * listener; the presenter can replace the object through setPagination.
     */
    private var pagination = Pagination(10, 10, 0)

    @Inject
    lateinit var presenter: VoucherPresenter

    /**
     * openCheckout indexes into this list by adapter position, and appendVouchers computes adapter
     * positions from its size.
     */
    private val vouchers: ArrayList<Any> = arrayListOf()

    override fun onItemChanged(position: Int) {
        recyclerAdapter.notifyItemChanged(position)
    }

    /**
     * The position must be a valid index into vouchers or the lookup throws; the voucher goes to
     * checkout as a Gson JSON string.
     */
    override fun openCheckout(position: Int) {
        with(vouchers[position]) {
            val item = this
            requireContext().apply {
                this@BusinessVoucherFragment.startActivity(
                    CheckoutVoucherActivity.newIntent(
                        this,
                        Gson().toJson(item)
                    )
                )
            }
        }
    }

    /**
     * Skipped entirely when the fragment is not visible or has no view, so a response that arrives
     * after onDestroyView is dropped.
     */
    override fun showVouchers(models: List<Any>) {
        if (isVisible && binding != null) {

            vouchers.clear()
            vouchers.addAll(models)
            // Every BusinessVoucherModel starts with a quantity of 1; map is used only for this
            // side effect and its result is not kept.
            vouchers.map {
                if (it is BusinessVoucherModel) {
                    it.qty = 1
                }
            }

            recyclerAdapter.items = vouchers
            // The layout manager and adapter are attached again on every full refresh, not once at
            // view creation.
            binding!!.rvVoucherList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding!!.rvVoucherList.adapter = recyclerAdapter
            binding?.apply {
                // For example, a search with no matches shows txtEmptyInfo and hides the
                // RecyclerView.
                if (vouchers.isNotEmpty()) {
                    txtEmptyInfo.gone()
                    rvVoucherList.show()
                } else {
                    txtEmptyInfo.show()
                    rvVoucherList.gone()
                }
            }
        }
    }

    override fun appendVouchers(models: List<Any>) {

        recyclerAdapter.hideLoading()
        // The loading row sits at index vouchers.size, just past the last real voucher, so it is
        // reported removed before the new page is added.
        recyclerAdapter.notifyItemRemoved(vouchers.size)

        vouchers.addAll(models)

        // With 10 vouchers already shown and 5 new ones, the inserted range starts at 15 - 5 = 10
        // and spans 5 items.
        recyclerAdapter.notifyItemRangeInserted(vouchers.size - models.size, models.size)

    }

    /**
     * When a request ends while the clear button asked for a reload, that reload runs now as a
     * fresh first page.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
        if (!loading && pending) {
            pending = false
            loadVouchers(false)
        }
    }

    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    /**
     * false starts over with a new Pagination for a new search or refresh; true keeps the row the
     * scroll listener already advanced. While loading is true nothing is requested, but the search
     * term is still logged below.
     */
    fun loadVouchers(isLoadMore: Boolean) {
        if (!loading) {
            if (!isLoadMore) {
                pagination = Pagination(100, 10, 0)
            }

            binding?.apply {
                val searchText = searchBar.txtSearch.text.toString()
                val currentRow = pagination.currentRow
                // The cast ties this fragment to VoucherPresenterImpl, whose view and
                // userDataSource are used directly; any other VoucherPresenter fails here with
                // ClassCastException.
                val voucherPresenter = presenter as VoucherPresenterImpl

                // Without a connection only a notice is shown; otherwise the search runs in the background
                if (!NetworkUtils.isNetworkAvailable(voucherPresenter.view.getViewContext())) {
                    if (voucherPresenter.view.isViewActive()) {
                        NetworkUtils.showNoInternet(voucherPresenter.view.getViewContext())
                    }
                } else {
                    if (currentRow == 0) {
                        voucherPresenter.view.setLoading(true)
                    }
                    // Marking loading before the task is queued makes the scroll listener and
                    // further calls ignore input until setLoading(false) arrives.
                    voucherPresenter.view.setLoading(true)
                    val token = AppUtils.getToken(voucherPresenter.view.getViewContext())
                    voucherPresenter.userDataSource.queryUserName(
                        SearchVoucherTask(voucherPresenter, searchText, currentRow, token)
                    )
                }
            }

        }

        // Logged to Firebase Analytics on every call with a non-empty search, even when loading
        // blocked the request.
        binding?.apply {
            if (searchBar.txtSearch.text.toString().isNotEmpty()) {
                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.Param.SEARCH_TERM,
                    searchBar.txtSearch.text.toString(),
                    FirebaseAnalytics.getInstance(requireContext()),
                    "offer_search"
                )
            }
        }
    }

    companion object {
        const val INITIAL_ROW = 0
    }

    /**
     * Wiring the presenter and adapter here, before any view exists, lets the first load in
     * onViewCreated deliver its callbacks to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePresenter()
        configureRecyclerView()
        logScreenEvent()
    }

    /**
     * The presenter must also be a RepositoryPresenter3, or this cast throws before the
     * session-expired screen is shown.
     */
    override fun onSessionExpired() {
        (presenter as RepositoryPresenter3).reset()
        showSessionExpired(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_all_business_voucher, container, false)
        // Bind the child views by hand and report the first one that is missing
        var missingId = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            val searchBar = SearchBarBinding.bind(appbarView)
            // Each successful lookup moves missingId on, so the exception names the first absent
            // view in the order appbar, rvVoucherList, swipeRefreshLayout, txtEmptyInfo.
            missingId = R.id.rvVoucherList
            val rvVoucherList =
                ViewBindings.findChildViewById<View>(view, R.id.rvVoucherList) as RecyclerView?
            if (rvVoucherList != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingId = R.id.txtEmptyInfo
                    val txtEmptyInfo =
                        ViewBindings.findChildViewById<View>(view, R.id.txtEmptyInfo) as TextView?
                    if (txtEmptyInfo != null) {
                        // The layout's root must be a CoordinatorLayout or this cast throws.
                        val root = view as CoordinatorLayout
                        binding = VoucherBinding(
                            root,
                            searchBar,
                            rvVoucherList,
                            swipeRefreshLayout,
                            txtEmptyInfo
                        )
                        return root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


    /**
     * The fragment can outlive its view, so the binding is dropped here to hold no references to
     * destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // The keyboard action in the search field is handled by SubmitActionListener, which
            // receives this fragment.
            searchBar.txtSearch.setOnEditorActionListener(
                SubmitActionListener(
                    this@BusinessVoucherFragment
                )
            )

            // Fires when the last item is fully visible; with 20 items that means last visible
            // position 19.
            rvVoucherList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = linearLayoutManager.getItemCount()

                    if (!loading && lastVisibleItemPosition >= itemCount - 1) {
                        //have more items, then load

                        if (pagination.currentRow < pagination.numRows - 1 &&
                            NetworkUtils.isNetworkAvailable(requireContext())
                        ) {
                            pagination.currentRow += 1

                            // The loading row shown here is removed again in appendVouchers.
                            recyclerAdapter.showLoading()
                            recyclerAdapter.notifyItemInserted(vouchers.size - 1)


                            loadVouchers(true)
                        }
                    }
                }
            })

            // If a request is running, the list is left as is and pending makes setLoading replay
            // the load; otherwise the list is emptied at once. The loadVouchers(false) below does
            // nothing while loading.
            searchBar.btnClear.setOnClickListener {
                searchBar.txtSearch.setText("")
                searchBar.txtSearch.clearFocus()
                if (loading) {
                    pending = true
                } else {
                    vouchers.clear()
                    recyclerAdapter.notifyDataSetChanged()
                }
                loadVouchers(false)
            }

            // The spinner is hidden right away rather than when the response arrives.
            swipeRefreshLayout.setOnRefreshListener {
                searchBar.txtSearch.clearFocus()
                loadVouchers(false)
                swipeRefreshLayout.isRefreshing = false
            }

            searchBar.btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }


        }
        // First load of the page, using whatever text the search field holds.
        loadVouchers(false)
    }

    /**
     * The view is set on the implementation class, so the injected presenter must be a
     * VoucherPresenterImpl.
     */
    private fun configurePresenter() {
        (presenter as VoucherPresenterImpl).view = this
    }

    private fun configureRecyclerView() {
        recyclerAdapter.callback = this
    }

    /**
     * Records a screen view with fixed name and class strings on each onCreate.
     */
    private fun logScreenEvent() {
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to
                    "Business_voucher_list",
                    FirebaseAnalytics.Param.SCREEN_CLASS to
                    "Business_voucher_list_view"
                )
            )
    }
}
