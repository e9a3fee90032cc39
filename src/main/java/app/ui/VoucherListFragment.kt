/*
 * Shows a paged, searchable vertical list of reward items for one tab, chosen by the "param"
 * argument, and opens a details screen when an item is tapped. Every request goes through
 * loadVouchers, which picks one of four request paths on GiftSearchPresenterImpl by tab type and
 * cancels that path's earlier request. The presenter answers through the GiftListView callbacks:
 * onVoucherListLoaded replaces the whole list, and appendVouchers adds the next page to it. The
 * loadingMore flag, set through setLoadingMore, and the shared pagination object coordinate the
 * scroll listener, the search box and the refresh triggers. onCreate must give the presenter this
 * view before any load, because loadVouchers reads the presenter's view.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.binding.GiftCardListBinding
import app.binding.RedeemEmptyBinding
import app.callbacks2.ClickDispatcher3
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ViewClickListener
import app.presenter.GiftSearchPresenter
import app.support.gone
import app.support.show as visible
import app.support.setVisible as visibleIf
import app.presenter.GiftCardTransactionsLambda
import app.presenter.GiftVoucherTransactionsAction
import app.presenter.InstantGiftTransactionsLambda
import app.presenter.VoucherTransactionsAction
import com.obroren.daali.database.rewards.RewardDb
import androidx.core.os.bundleOf
import app.ui.adapter.CallbackClickListener2
import app.ui.adapter.VoucherAdapter
import app.view.GiftListView
import androidx.viewbinding.ViewBindings
import app.callbacks2.ClickDispatcher6
import app.common.showSessionExpired
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import javax.inject.Inject
import app.prefs.AppPrefs
import app.presenter.GiftSearchPresenterImpl
import app.utils.LocationUtils
import app.utils.NetworkUtils

class VoucherListFragment : HiltFragmentOne(), GiftListView {

    /**
     * Replaced wholesale by setPagination. Listeners read the property on each event, so they
     * always use the latest object. Its currentRow is the page to request, and numRows is the
     * upper bound checked before a scroll load.
     */
    @set:JvmName("assignPagination")
    var pagination = Pagination(10, 10, 0)
    /**
     * Set only between onCreateView and onDestroyView. Code that runs later uses binding?. and
     * skips the UI work.
     */
    private var binding: GiftCardListBinding? = null
    /**
     * Created in onViewCreated. It must not be read before that, or lateinit throws.
     */
    lateinit var popup: PopupMenu

    @Inject
    lateinit var presenter: GiftSearchPresenter

    lateinit var listener: app.view.VoucherListListener
    /**
     * True while a request started by loadVouchers is pending. It blocks scroll loads and any
     * loadVouchers(true) call until setLoadingMore(false) is called.
     */
    private var loadingMore: Boolean = false
    var showUsed: Boolean = false
    /**
     * Backing list for the adapter. Item positions reported to onItemClick index into it.
     */
    private val vouchers: MutableList<Any> = ArrayList()
    /**
     * 1, 2, 3 and 5 select a tab title, request type and model list; any other value falls to the
     * gift-card case. Defaults to 1 when no argument is given.
     */
    private var tabType: Int = 1
    var searchTerm: String = ""

    @Inject
    lateinit var giftAdapter: VoucherAdapter

    companion object {
        /**
         * Row that a new search resets pagination to, so results start from the first page.
         */
        const val DEFAULT_ROW = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as GiftSearchPresenterImpl).view = this
        arguments?.let {
            tabType = it.getInt("param", 1)
            showUsed = it.getBoolean("show_used", false)
        }
        // Logs one screen_view event per fragment creation, not per resume.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params1 = bundleOf(
            "screen_name" to
            "Reward_Wallet",
            "screen_class" to
            "Reward_Wallet_view"
        )
        mFirebaseAnalytics.logEvent("screen_view", params1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_view_all_gift_card, container, false)
        // Bind the layout's views; a missing required view is reported by its resource name
        var missingId = R.id.btnBack
        // Each lookup sets missingId first. The nested checks stop at the first null, so the
        // exception below names exactly the view that was not found.
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btnBack) as AppCompatImageView?
        if (btnBack != null) {
            missingId = R.id.btnClear
            val btnClear = ViewBindings.findChildViewById<View>(view, R.id.btnClear) as AppCompatImageView?
            if (btnClear != null) {
                missingId = R.id.btnFilter
                val btnFilter = ViewBindings.findChildViewById<View>(view, R.id.btnFilter) as AppCompatImageView?
                if (btnFilter != null) {
                    missingId = R.id.btnStatement
                    val btnStatement = ViewBindings.findChildViewById<View>(view, R.id.btnStatement) as AppCompatImageView?
                    if (btnStatement != null) {
                        missingId = R.id.lwe
                        val lweView = ViewBindings.findChildViewById<View>(view, R.id.lwe)
                        if (lweView != null) {
                            val lwe = RedeemEmptyBinding.bind(lweView)
                            missingId = R.id.rvGiftCardList
                            val rvGiftCardList = ViewBindings.findChildViewById<View>(view, R.id.rvGiftCardList) as RecyclerView?
                            if (rvGiftCardList != null) {
                                missingId = R.id.swipeRefreshLayout
                                val swipeRefreshLayout =
                                    ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (swipeRefreshLayout != null) {
                                    missingId = R.id.txtSearch
                                    val txtSearch =
                                        ViewBindings.findChildViewById<View>(view, R.id.txtSearch) as AutoCompleteTextView?
                                    if (txtSearch != null) {
                                        missingId = R.id.txtTitle
                                        val txtTitle = ViewBindings.findChildViewById<View>(view, R.id.txtTitle) as TextView?
                                        if (txtTitle != null) {
                                            // The cast assumes the layout's root is a
                                            // CoordinatorLayout. Any other root throws
                                            // ClassCastException here.
                                            val root = view as CoordinatorLayout
                                            binding = GiftCardListBinding(
                                                root, btnBack, btnClear, btnFilter, btnStatement, lwe,
                                                rvGiftCardList, swipeRefreshLayout, txtSearch, txtTitle
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        val preferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
        // Stores the preferences in the shared AppPrefs holder, which the editor calls below read
        // back.
        AppPrefs.preferences = preferences
        val isRefresh = preferences?.getBoolean("view_refresh", false) ?: false
        // The flag is cleared before reloading, so a later resume does not reload again. The
        // reload keeps the current pagination.currentRow rather than resetting it.
        if (isRefresh) {
            val editor = AppPrefs.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
            loadVouchers(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = requireContext().getSharedPreferences("DaaliPrefs", 0)
        AppPrefs.preferences = preferences
        // A set flag is consumed here so onResume does not load again. The initial load runs
        // either way.
        val isRefresh = preferences?.getBoolean("view_refresh", false) ?: false
        if (isRefresh) {
            val editor = AppPrefs.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }
        loadVouchers(true)
        binding?. let { binder ->
            binder.txtTitle.text =
                when (tabType) {
                    // Uses the same tabType mapping as loadVouchers and onVoucherListLoaded; a new
                    // tab value needs all three updated.
                    1 -> getString(R.string.most_popular)
                    2 -> getString(R.string.best_deals)
                    3 -> getString(R.string.experiences)
                    5 -> getString(R.string.purchased_gift_cards)
                    else -> getString(R.string.gift_cards)
                }
            // The statement button is shown only on the purchased-gift-cards tab (tabType 5).
            binder.btnStatement.visibleIf(tabType == 5)
            // Anchored to the filter button. It must exist before that button can be clicked.
            popup = PopupMenu(requireContext(), binder.btnFilter)
            popup.inflate(R.menu.reward_filter_menu)
            popup.setOnMenuItemClickListener(ShowUsedMenuListener(this))
            binder.btnBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            binder.btnFilter.setOnClickListener(ClickDispatcher3(this, 9))
            binder.btnStatement.setOnClickListener(ClickDispatcher5(11, this))
            binder.btnClear.setOnClickListener(CallbackClickListener2(this, binder, 2))

            binder.txtSearch.apply {
                setOnEditorActionListener(ListSearchListener(this@VoucherListFragment, binder))
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        val term = editable.toString()
                        // Searches once three or more characters are typed, or once the box is
                        // cleared after a search. For example, "ab" does nothing, "abc" loads, and
                        // deleting down to "" loads again because searchTerm still holds "abc".
                        // Deleting "abc" to "ab" loads nothing and leaves searchTerm as "abc".
                        if (term.length > 2 || (searchTerm.isNotEmpty() && term.isEmpty())) {
                            searchTerm = term
                            binder.swipeRefreshLayout.isRefreshing = true
                            pagination.currentRow = DEFAULT_ROW
                            // Passing false skips the loadingMore guard, so a search always
                            // reaches the presenter (when online). The presenter then cancels any
                            // pending request of the same kind.
                            loadVouchers(false)
                        }
                    }

                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }

            binder.swipeRefreshLayout.setOnRefreshListener(
                RefreshListener(
                    this,
                    binder
                )
            )

            binder.rvGiftCardList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        val position = manager.findLastCompletelyVisibleItemPosition()
                        val itemCount = manager.itemCount
                        if (!loadingMore) {
                            // Fires when the last fully visible item is the last item. For
                            // example, with itemCount 10, this needs position 9.
                            if (position >= itemCount - 1) {
                                // For example, with numRows 3, pages 1 and 2 are requested from
                                // row 0; at currentRow 2, 2 < 2 fails and loading stops.
                                if (pagination.currentRow < pagination.numRows - 1 && NetworkUtils.isConnected(recyclerView.context)) {
                                    pagination.currentRow = pagination.currentRow + 1
                                    // The loading row added here is removed by hideLoading in
                                    // appendVouchers.
                                    giftAdapter.showLoading()
                                    loadVouchers(true)
                                }
                            }
                        }
                    }
                })

            binder.lwe.redeemFrame.setOnClickListener { listener.onVoucherButtonClick() }
            binder.lwe.emptyInfoText.setOnClickListener(ClickDispatcher6(14, this))
        }
    }

    /**
     * Called by the presenter. It gates both the scroll listener and loadVouchers(true).
     */
    override fun setLoadingMore(isLoading: Boolean) {
        loadingMore = isLoading
    }

    override fun onRetryClicked() {
    }

    /**
     * A 401 from GiftSearchPresenter: as in ExperienceListFragment, the other list of
     * ViewDetailsActivity, the stored session is cleared and the session-expired dialog shown.
     */
    override fun onSessionExpired() {
        (presenter as GiftSearchPresenterImpl).reset()
        showSessionExpired(requireActivity())
    }

    /**
     * isFromLoadMore true is used by the initial load, refresh flags and scroll paging, all of
     * which give way to a pending request. false is used by search, which always proceeds.
     */
    fun loadVouchers(isFromLoadMore: Boolean) {
        if (isFromLoadMore && loadingMore) return
        // The used filter is sent as 1 or 0.
        val usedParam = if (showUsed) 1 else 0
        val type =
            when (tabType) {
                // "popular" and "experience" are not matched below, so they take the else branch,
                // which passes the type string through to GiftVoucherTransactionsAction.
                1 -> "popular"
                2 -> "vouchers"
                3 -> "experience"
                5 -> "purchased_gift_cards"
                else -> "gift_cards"
            }

        val search = searchTerm
        val currentRow = pagination.currentRow
        val giftPresenter = presenter as GiftSearchPresenterImpl
        // Request only while online; otherwise the offline notice is shown if the screen is active.
        // Any pending request of the same kind is cancelled before a new one starts.
        when (type) {
            "gift_cards" -> {
                if (!NetworkUtils.isNetworkAvailable(giftPresenter.view.getViewContext())) {
                    if (giftPresenter.view.isActive()) {
                        NetworkUtils.showNoInternet(giftPresenter.view.getViewContext())
                    }
                } else {
                    // Only a load at row 0 shows the progress view. Scroll pages rely on the
                    // adapter's loading row instead, and search relies on the swipe-refresh
                    // indicator.
                    if (isFromLoadMore && currentRow == 0) {
                        giftPresenter.view.showProgress(true)
                    }
                    // Set before the request starts, so scroll events during the request cannot
                    // queue another page.
                    giftPresenter.view.setLoadingMore(true)
                    val repository = giftPresenter.repositoryGiftCard
                    val disposable = repository.dataStore
                    if (disposable != null && !disposable.isDisposed) {
                        disposable.dispose()
                    }
                    // Location is read fresh for every request and passed with the search term,
                    // row and used flag.
                    val location = LocationUtils.getLocation(giftPresenter.view.getViewContext())
                    giftPresenter.userDataSource.queryUserName(
                        GiftCardTransactionsLambda(giftPresenter, usedParam, search, currentRow, location)
                    )
                }
            }
            "purchased_gift_cards" -> {
                if (!NetworkUtils.isNetworkAvailable(giftPresenter.view.getViewContext())) {
                    if (giftPresenter.view.isActive()) {
                        NetworkUtils.showNoInternet(giftPresenter.view.getViewContext())
                    }
                } else {
                    if (isFromLoadMore && currentRow == 0) {
                        giftPresenter.view.showProgress(true)
                    }
                    giftPresenter.view.setLoadingMore(true)
                    // Here cancellation is delegated to the repository's own dispose() rather than
                    // checking a stored disposable as the other branches do.
                    giftPresenter.repositoryInstantGiftCard.dispose()
                    val location = LocationUtils.getLocation(giftPresenter.view.getViewContext())
                    giftPresenter.userDataSource.queryUserName {
                        InstantGiftTransactionsLambda(giftPresenter, usedParam, search, currentRow, location)(it)
                    }
                }
            }
            "vouchers" -> {
                if (!NetworkUtils.isNetworkAvailable(giftPresenter.view.getViewContext())) {
                    if (giftPresenter.view.isActive()) {
                        NetworkUtils.showNoInternet(giftPresenter.view.getViewContext())
                    }
                } else {
                    if (isFromLoadMore && currentRow == 0) {
                        giftPresenter.view.showProgress(true)
                    }
                    giftPresenter.view.setLoadingMore(true)
                    val repository = giftPresenter.repositoryVoucher
                    val disposable = repository.disposable
                    if (disposable != null && !disposable.isDisposed) {
                        disposable.dispose()
                    }
                    val location = LocationUtils.getLocation(giftPresenter.view.getViewContext())
                    giftPresenter.userDataSource.queryUserName(
                        VoucherTransactionsAction(giftPresenter, usedParam, search, currentRow, location)
                    )
                }
            }
            else -> {
                if (!NetworkUtils.isNetworkAvailable(giftPresenter.view.getViewContext())) {
                    if (giftPresenter.view.isActive()) {
                        NetworkUtils.showNoInternet(giftPresenter.view.getViewContext())
                    }
                } else {
                    if (isFromLoadMore && currentRow == 0) {
                        giftPresenter.view.showProgress(true)
                    }
                    giftPresenter.view.setLoadingMore(true)
                    val repository = giftPresenter.repository
                    val disposable = repository.disposables
                    if (disposable != null && !disposable.isDisposed) {
                        disposable.dispose()
                    }
                    val location = LocationUtils.getLocation(giftPresenter.view.getViewContext())
                    giftPresenter.userDataSource.queryUserName {
                        GiftVoucherTransactionsAction(giftPresenter, type, usedParam, search, currentRow, location)(it)
                    }
                }
            }
        }

        // Runs after the branch whatever its outcome, so the search term is logged for every call,
        // including page loads and offline attempts.
        val term = searchTerm
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        AnalyticsLogger.log("search_term", term, analytics, "gift_card_search")
    }

    override fun onFilterChanged(state: RewardDb?) {
        // no op
    }

    /**
     * Handles a fresh result: the list is cleared and refilled, the refresh indicator stops, and
     * the adapter and layout manager are attached again. Results arriving while the fragment is
     * not visible are dropped.
     */
    override fun onVoucherListLoaded(voucherList: DealVoucherModel) {
        if (isVisible) {
            vouchers.clear()
            binding?.swipeRefreshLayout?.isRefreshing = false
            // This local shadows the field, so the field is reached through this.vouchers below.
            val vouchers: List<Any>? = when (tabType) {
                1 -> {
                    voucherList.mostPopulars
                }
                2 -> {
                    voucherList.deals
                }
                3 -> {
                    voucherList.experiences
                }
                5 -> {
                    voucherList.purchasedGiftCards
                }
                else -> {
                    voucherList.giftCards
                }
            }
            // A null or empty result leaves the list empty, which shows the empty layout below.
            if (vouchers?.isNotEmpty() == true) this.vouchers.addAll(vouchers)
            binding?.let { binder ->
                giftAdapter.apply {
                    this.horizontal = false
                    this.viewMode = tabType
                    setItems(this@VoucherListFragment.vouchers)
                    // The adapter reports taps back through this fragment's onItemClick.
                    this.callback = this@VoucherListFragment
                }
                binder.rvGiftCardList.apply {
                    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    adapter = giftAdapter
                }
                if (this@VoucherListFragment.vouchers.isEmpty()) {
                    binder.lwe.layoutEmpty.visible()
                } else binder.lwe.layoutEmpty.gone()
            }
        }
    }

    override fun onItemClick(position: Int, viewType: Int) {
        // viewType 5 opens the purchased-gift-card screen. Every other type opens the wallet
        // details screen, which is given the type.
        vouchers[position].let { voucher ->
            if (viewType == 5) {
                startActivity(PurchasedGiftCardActivity.createIntent(requireContext(), voucher))
            } else {
                startActivity(GiftWalletDetailsActivity.createIntent(requireContext(), voucher, viewType))
            }
        }
    }

    override fun onLoadMoreFinished() {
    }

    override fun setPagination(pagination: Pagination) {
        // Replaces the object, not its fields, so the next scroll check reads the presenter's row
        // and row count.
        this.pagination = pagination
    }

    override fun onDestroyView() {
        // Cleared before super so later presenter callbacks see no views to update.
        binding = null
        super.onDestroyView()
    }

    /**
     * Adds a page to the end of the list and notifies only the inserted range. Like a full load,
     * it is ignored while the fragment is not visible.
     */
    override fun appendVouchers(model: DealVoucherModel) {
        if (isVisible) {
            giftAdapter.hideLoading()
            val vouchers: List<Any>? = when (tabType) {
                1 -> {
                    model.mostPopulars
                }
                2 -> {
                    model.deals
                }
                3 -> {
                    model.experiences
                }
                5 -> {
                    model.purchasedGiftCards
                }
                else -> {
                    model.giftCards
                }
            }

            var remaining = 0
            vouchers?.let {
                // A null page leaves remaining at 0, so the notify call below inserts nothing.
                remaining = it.size
                if (it.isNotEmpty()) {
                    this.vouchers.addAll(it)
                }
            }

            // The range starts at the old size. For example, with 10 items and a page of 5, the
            // list grows to 15 and the range is start 10, count 5.
            giftAdapter.notifyItemRangeInserted(
                this.vouchers.size - remaining,
                remaining
            )
        }
    }
}
