/*
 * Shows a searchable, paged list of gift vouchers. The fragment attaches itself as the loader's
 * view in onCreate, builds its binding by hand in onCreateView, and wires search, clear,
 * pull-to-refresh and end-of-list scrolling in onViewCreated; each of these ends in loadVouchers,
 * which hands a GiftVoucherRequest to the loader's executor. The loader answers through the
 * GiftListView callbacks: setLoading gates further requests, setPagination replaces the paging
 * state, showVouchers replaces the list and appendVouchers adds a page. The items list is shared
 * between these callbacks and openVoucher, which opens the tapped entry by its index.
 */
package app.ui

import app.ui.adapter.GiftVoucherAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.RewardModel
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import app.common.showSessionExpired
import app.binding.RatingListBinding
import app.binding.SearchBarBinding
import app.support.AppUtils.Companion.gone
import app.support.AppUtils.Companion.show
import javax.inject.Inject
import app.util.AppUtils
import views.GiftListView
import base.BasePresenter
import contract.GiftPresenter
import presentation.GiftVoucherLoader
import presentation.GiftVoucherRequest
import util.NetworkUtils

class GiftVoucherListFragment : HiltBaseFragment(), GiftListView {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?. so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: RatingListBinding? = null
    @Inject
    lateinit var presenter: GiftPresenter
    @Inject
    lateinit var giftAdapter: GiftVoucherAdapter2
    /**
     * True while a request is in flight, set by the loader through setLoading; loadVouchers and
     * the scroll listener both skip new requests while it holds.
     */
    private var loading = false
    /**
     * Backing list for the adapter: showVouchers replaces its contents, appendVouchers extends it,
     * and openVoucher reads from it by adapter position.
     */
    private val items = ArrayList<Any>()
    /**
     * Mutated in place by the scroll listener (currentRow), and replaced by setPagination and by
     * every fresh search, clear or refresh.
     */
    private var pagination = Pagination(10, 10, 0)
    private var reward: RewardModel? = null
    var reachedEnd = false

    /**
     * Resets the presenter's state, then shows the session-expired screen on the hosting activity.
     */
    override fun onRefresh() {
        (presenter as BasePresenter).reset()
        showSessionExpired(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reward arrives as JSON under "reward"; if the key is missing, Gson returns null for
        // a null string and reward stays null.
        arguments?.let { bundle ->
            bundle.getString("reward").also { data ->
                reward = Gson().fromJson(data, RewardModel::class.java) as RewardModel?
            }
        }
        (presenter as GiftVoucherLoader).view = this
        // Logs a screen-view event each time the fragment is created.
        val bundle = Bundle()
        bundle.putString("screen_name", "Gift_card_list")
        bundle.putString("screen_class", "Gift_card_list_view")
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
}

    // Requests the current page only when online, then logs the search term if one was entered
    fun loadVouchers(cyclic: Boolean = false) {
        (binding?.ratingView as SearchBarBinding?)?.let { searchView ->
            if (!loading) {
                // A non-cyclic call starts over from the first row; only the scroll listener
                // passes cyclic = true, so it keeps the currentRow it has just advanced.
                if (!cyclic) pagination = Pagination(100, 10, 0)
                val searchText = searchView.txtSearch.text.toString()
                val currentRow = pagination.currentRow
                val loader = presenter as GiftVoucherLoader
                // Offline, no request is sent and loading stays false; the no-connection notice is
                // shown only if the view is still active.
                if (!NetworkUtils.isConnected(loader.view.getViewContext())) {
                    if (loader.view.isViewActive()) {
                        NetworkUtils.showNoConnection(loader.view.getViewContext())
                    }
                } else {
                    // The full-screen progress appears only for the first page; later pages rely
                    // on the adapter's loading row added by the scroll listener.
                    if (currentRow == 0) {
                        loader.view.showProgress(true)
                    }
                    // Set before executing, so a second trigger during this request is ignored
                    // until the loader clears the flag.
                    loader.view.setLoading(true)
                    val token = AppUtils.getToken(loader.view.getViewContext())
                    loader.getExecutor().execute(GiftVoucherRequest(loader, searchText, currentRow, token))
                }
            }
            // This runs even when the request was skipped because of loading or being offline, so
            // every call with a non-empty query logs an offer_search event.
            if (searchView.txtSearch.text.toString().isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("search_term", searchView.txtSearch.text.toString())
                FirebaseAnalytics.getInstance(requireContext()).logEvent("offer_search", bundle)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Binds views by hand: each required view is looked up in turn, and the first missing one
     * raises a NullPointerException naming its resource; the root must be a CoordinatorLayout or
     * the cast fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gift_voucher, container, false)
        val appbar = view.findViewById<View>(R.id.appbar)
        if (appbar != null) {
            val searchView = SearchBarBinding.bind(appbar)
            val rvVoucherList = view.findViewById<RecyclerView>(R.id.rvVoucherList)
            if (rvVoucherList != null) {
                val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                if (swipeRefreshLayout != null) {
                    val txtEmptyInfo = view.findViewById<TextView>(R.id.txtEmptyInfo)
                    if (txtEmptyInfo != null) {
                        return RatingListBinding(view as CoordinatorLayout, searchView, rvVoucherList, swipeRefreshLayout, txtEmptyInfo).also { binding = it }.root
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txtEmptyInfo)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.swipeRefreshLayout)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvVoucherList)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.appbar)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            (binding.ratingView as SearchBarBinding).apply {
                // Only the search key triggers a reload; returning false leaves the event
                // unconsumed for other handlers.
                this.txtSearch.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            pagination = Pagination(100, 10, 0)
                            loadVouchers()
                        }
                    }
                    false
                }

                // Loads the next page once the last item is fully visible
                binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        val numItems = linearLayoutManager.itemCount
                        // Example: with numRows = 10, a new page is requested while currentRow is
                        // 0 through 8, so currentRow stops at 9. The connectivity check keeps
                        // currentRow from advancing when the request would be dropped.
                        if (!loading && position >= numItems - 1 && pagination.currentRow < pagination.numRows - 1 &&
                            NetworkUtils.isConnected(recyclerView.context)) {
                            // Advanced before loading, so loadVouchers(true) reads the next row;
                            // cyclic = true stops it from resetting pagination.
                            pagination.currentRow += 1
                            giftAdapter.showLoading()
                            loadVouchers(true)
                        }
                    }
                })

                btnClear.setOnClickListener {
                    txtSearch.text.clear()
                    pagination = Pagination(100, 10, 0)
                    loadVouchers(false)
                }
                (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener {
                    (binding.refreshLayout as SwipeRefreshLayout).setRefreshing(false)
                    // The spinner is hidden at once; after the presenter reset, the reload shows
                    // its own progress for row 0.
                    pagination = Pagination(100, 10, 0)
                    (presenter as BasePresenter).reset()
                    loadVouchers()
                }
                btnBack.setOnClickListener {
                    activity?.finish()
                }
                // Initial load, made only after all listeners are in place.
                loadVouchers()
            }
        }
    }

    /**
     * Ignored while the fragment is not visible. Replaces items with the new page, hands the list
     * to the adapter along with reward and this fragment as callback, and attaches a fresh layout
     * manager each time.
     */
    override fun showVouchers(vouchers: List<Any>) {
        if (!isVisible) return
        binding?.let { binding ->
            val list = items.apply { clear(); addAll(vouchers) }
            giftAdapter.apply {
                showAddGoal = false
                setItems(list)
                rewards = reward
                callback = this@GiftVoucherListFragment
            }
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.recycler.apply {
                layoutManager = linearLayoutManager
                adapter = giftAdapter
            }
            // The binding's spinner view is cast to TextView and used as the empty-state message,
            // shown only when the list is empty.
            val noMerchants = binding.spinner as TextView
            val recyclerView = binding.recycler
            if (list.isNotEmpty()) {
                gone(noMerchants)
                show(recyclerView)
            } else {
                show(noMerchants)
                gone(recyclerView)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Example: with 10 items shown and 5 arriving, size becomes 15, so the insert is reported at
     * position 10 for 5 items. The range is computed on items, the list passed to the adapter in
     * showVouchers.
     */
    override fun appendVouchers(merchants: List<Any>) {
        if (isVisible) {
            giftAdapter.apply { hideLoading() }
            items.apply { addAll(merchants) }
            giftAdapter.notifyItemRangeInserted(items.size - merchants.size, merchants.size)
        }
    }

    /**
     * Called by the loader; the scroll listener's bound check then uses the new numRows.
     */
    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * position indexes items directly, so it must match the adapter's position; the item is passed
     * to the details activity as is.
     */
    override fun openVoucher(position: Int) {
        items[position].apply {
            startActivity(GiftVoucherDetailsActivity.IntentFactory.createIntent(requireContext(), this@apply, 1))
        }
    }
}
