/*
 * Searches vouchers as the user types, submits or pulls to refresh, and lets a tapped voucher be
 * added as a goal. searchVouchers hands non-blank text to the presenter, which answers through
 * showVouchers. showVouchers rebuilds items as section header strings followed by their models and
 * gives the list to the adapter. A tap on a row calls addGoal and keeps the tapped model;
 * onGoalAdded later marks that model, refreshes its row and sets a view_refresh flag in shared
 * preferences. In add-goal mode, chosen by the is_add_goal argument, an empty search starts in the
 * foreground as soon as the view exists.
 */
package app.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.AnalyticsEvents
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.binding.CardListBinding
import app.binding.SearchBarBinding
import androidx.core.os.bundleOf
import app.common.showSessionExpired
import app.support.AppUtils
import app.ui.adapter.VoucherSearchAdapter
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.VoucherDataModel
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import javax.inject.Inject
import app.prefs.AppPrefs
import app.presenter.SearchPresenter
import app.presenter.base.BasePresenter
import app.presenter.impl.GoalPresenter
import app.view.PositionCallback

class SearchVoucherFragment : HiltFragmentH(), PositionCallback {

    /**
     * This flat list of header strings and voucher models is shared by reference with
     * searchAdapter after the first result.
     */
    private val items: ArrayList<Any> = arrayListOf()

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var searchAdapter: VoucherSearchAdapter
    private var isAddGoal: Boolean = false
    private var binding: CardListBinding? = null
    /**
     * Stays -1 until a row is tapped, and onGoalAdded does nothing while it is -1.
     */
    private var selectedPosition: Int = -1

    /** The row model that was tapped, kept so a later result list cannot change which one is marked. */
    private var selectedItem: Any? = null

    /** Whether a search is running (the presenter sets it). */
    @set:JvmName("assignLoading")
    var isLoading = false

    /**
     * The JVM name on the property's setter stops its generated setLoading(Boolean) from clashing
     * with this override, which is how the presenter sets the flag.
     */
    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key mean normal search mode.
        isAddGoal = arguments?.getBoolean("is_add_goal", false) ?: false
        (presenter as GoalPresenter).view = this
        // Logs a screen_view event whose screen names depend on the mode.
        if (isAddGoal) {
            val bundle: Bundle =
                bundleOf("screen_name" to "Add_goal", "screen_class" to "Add_goal_view")
            FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle)
        } else {
            val bundle: Bundle = bundleOf(
                "screen_name" to
                "search_voucher",
                "screen_class" to
                "search_voucher_view"
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_search_voucher, container, false)
        // Views are bound one by one; the id of the first missing one is reported.
        var missingId: Int = R.id.appbar
        val appbar: View? = ViewBindings.findChildViewById<View>(
            rootView, R.id.appbar
        )
        if (appbar != null) {
            val appbarBinding: SearchBarBinding = SearchBarBinding.bind(appbar)
            missingId = R.id.rvSearchList
            val rvSearchList = ViewBindings.findChildViewById<View>(rootView, R.id.rvSearchList) as RecyclerView?
            if (rvSearchList != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<View>(rootView, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingId = R.id.txtEmptyInfo
                    val txtEmptyInfo = ViewBindings.findChildViewById<View>(rootView, R.id.txtEmptyInfo) as TextView?
                    if (txtEmptyInfo != null) {
                        val root = rootView as CoordinatorLayout
                        binding = CardListBinding(root, appbarBinding, rvSearchList, swipeRefreshLayout, txtEmptyInfo)
                        return root
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message names the first id not found, for
        // example rvSearchList when the app bar exists but the list does not.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onItemClicked(position: Int) {
        selectedPosition = position
        // Kept by reference so onGoalAdded can find the model even after items has been rebuilt.
        selectedItem = items[position]
        // Header strings and other types are ignored, and models already marked as goals send
        // nothing; business vouchers always use type 3, and gift vouchers use their own
        // voucherType.
        when (val item: Any = items[position]) {
            is BusinessVoucherModel -> if (!item.isGoal) {
                (presenter as GoalPresenter).addGoal(3, item.voucherId)
            }
            is GiftVoucherModel -> if (!item.isGoal) {
                (presenter as GoalPresenter).addGoal(item.voucherType.toInt(), item.voucherId)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingData: CardListBinding? = binding
        if (bindingData != null) {
            val headerBinding: SearchBarBinding = bindingData.appbar
            headerBinding.txtSearch.requestFocus()
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            headerBinding.txtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchVouchers(false)
                }
                return@setOnEditorActionListener false
            }
            headerBinding.txtSearch.addTextChangedListener(SearchTextWatcher(bindingData, this))
            headerBinding.btnClear.setOnClickListener {
                // Emptying the text also fires SearchTextWatcher, which ignores text of two
                // characters or fewer, so no search starts.
                bindingData.appbar.txtSearch.setText("")
            }
            bindingData.swipeRefreshLayout.setOnRefreshListener {
                // A blank query never starts a search, so the refresh indicator is stopped here;
                // searchVouchers is still called and returns without asking the presenter.
                if (bindingData.appbar.txtSearch.text.toString().isBlank()) {
                    bindingData.swipeRefreshLayout.isRefreshing = false
                }
                searchVouchers(false)
            }
            headerBinding.btnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            // Add-goal mode loads results at once with an empty key and calls the presenter
            // directly, because searchVouchers skips blank keys.
            if (isAddGoal) {
                (presenter as GoalPresenter).search("", true)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun showVouchers(voucherDataModel: VoucherDataModel) {
        // Results arriving while the fragment is not visible are dropped, and the refresh
        // indicator keeps its state.
        if (isVisible) {
            val bindingData: CardListBinding? = binding
            val swipeRefreshLayout: SwipeRefreshLayout? = bindingData?.swipeRefreshLayout
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.isRefreshing = false
            }
            // Sections are added in a fixed order and only when non-empty; for example, 2 popular,
            // 0 experience and 1 deal give 5 rows: the most popular header, its 2 models, the best
            // deals header and its model.
            items.clear()
            if (!voucherDataModel.popularList.isEmpty()) {
                val mostPopular: String = getString(R.string.most_popular)
                items.add(mostPopular)
                items.addAll(voucherDataModel.popularList)
            }
            if (!voucherDataModel.experienceList.isEmpty()) {
                val experiences: String = getString(R.string.experiences)
                items.add(experiences)
                items.addAll(voucherDataModel.experienceList)
            }
            if (!voucherDataModel.voucherList.isEmpty()) {
                val bestDeals: String = getString(R.string.best_deals)
                items.add(bestDeals)
                items.addAll(voucherDataModel.voucherList)
            }
            // The adapter gets the same list instance, and it is set again with a new layout
            // manager on every result.
            searchAdapter.items = items
            searchAdapter.rewards = voucherDataModel.reward
            searchAdapter.showAddGoal = isAddGoal
            searchAdapter.callback = this
            binding?.let { it ->
                val recyclerView: RecyclerView = it.rvSearchList
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = searchAdapter
            }
            binding?.let {
                // When every section is empty, the list is hidden and txtEmptyInfo is shown.
                val isDataAvailable = items.isNotEmpty()
                val txtEmptyInfo: TextView = it.txtEmptyInfo
                val rvSearchList: RecyclerView = it.rvSearchList
                if (isDataAvailable) {
                    AppUtils.gone(txtEmptyInfo)
                    AppUtils.show(rvSearchList)
                } else {
                    AppUtils.show(txtEmptyInfo)
                    AppUtils.gone(rvSearchList)
                }
            }
        }
    }

    override fun onGoalAdded() {
        // The tapped model is marked; its row is looked up again in items as they stand now.
        if (selectedPosition != -1) {
            when (val item: Any? = selectedItem) {
                is BusinessVoucherModel -> {
                    item.isGoal = true
                    AnalyticsEvents.logAddToGoal(
                        item.voucherId,
                        item.title,
                        "Gift_card",
                        "vendo_business",
                        item.name,
                        item.originalPrice,
                        requireContext()
                    )
                }
                is GiftVoucherModel -> {
                    item.isGoal = true
                    AnalyticsEvents.logAddToGoal(
                        item.voucherId,
                        item.title,
                        "Gift_voucher",
                        "online",
                        item.businessName,
                        item.point,
                        requireContext()
                    )
                }
                else -> {}
            }
            // The row is found by identity; if a newer result list holds other instances, no row
            // is refreshed, though the stored model is still marked.
            val currentIndex: Int = items.indexOfFirst { it === selectedItem }
            if (currentIndex != -1) {
                searchAdapter.notifyItemChanged(currentIndex)
            }
            // Mode 0 opens the file privately, and the fetched preferences are also set as
            // AppPrefs.prefs before the flag is written.
            val dbRefresh: SharedPreferences? =
                requireContext().getSharedPreferences("DaaliPrefs", 0)
            AppPrefs.prefs =
                dbRefresh
            val toCheckbool: Boolean = true
            var editor: SharedPreferences.Editor? = null
            if (dbRefresh != null) {
                editor = dbRefresh.edit()
            }
            // The flag is saved with apply, which returns before the disk write finishes.
            editor?.putBoolean("view_refresh", toCheckbool)?.apply()
        }
    }

    override fun openVoucherDetails(position: Int) {
        lateinit var intent: Intent
        // Header rows return without starting anything.
        when (val item: Any = items[position]) {
            is BusinessVoucherModel -> {
                // The quantity is set to 1 on the listed model itself before it is turned into
                // JSON for the checkout screen.
                item.qty = 1
                intent = CheckoutVoucherActivity.newIntent(
                    requireContext(),
                    Gson().toJson(item)
                )
            }
            is GiftVoucherModel -> {
                intent = GiftVoucherDetailsActivity.newIntent(
                    requireContext(),
                    item,
                    1
                )
            }
            else -> return
        }
        startActivity(intent)
    }

    /**
     * foreground is only passed through to the presenter, and blank text starts no search.
     */
    fun searchVouchers(foreground: Boolean) {
        binding?.let { bindingData: CardListBinding ->
            val headerBinding: SearchBarBinding = bindingData.appbar
            val key: String = headerBinding.txtSearch.text.toString()
            if (!key.isBlank()) {
                (presenter as GoalPresenter).search(key, foreground)
                AnalyticsLogger.logEvent(
                    "search_term",
                    key,
                    FirebaseAnalytics.getInstance(requireContext()),
                    "search"
                )
            }
            // This check uses length, not blankness, so text made only of spaces logs offer_search
            // but not search; any other non-empty text logs both events.
            if (headerBinding.txtSearch.text.toString().length > 0) {
                val term: String = headerBinding.txtSearch.text.toString()
                AnalyticsLogger.logEvent(
                    "search_term",
                    term,
                    FirebaseAnalytics.getInstance(requireContext()),
                    "offer_search"
                )
            }
        }
    }

    /**
     * The presenter is reset before the activity shows the expired-session state.
     */
    override fun onSessionExpired() {
        (presenter as BasePresenter).reset()
        requireActivity().showSessionExpired()
    }

    class SearchTextWatcher(
        private val data: CardListBinding,
        private val viewData: SearchVoucherFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs a search once the text is longer than 2 characters: typing abc starts one and every
         * later edit starts another, while ab starts none; the refresh indicator is turned on
         * first, and showVouchers turns it off.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length > 2) {
                data.swipeRefreshLayout.isRefreshing = true
                viewData.searchVouchers(false)
            }
        }
    }
}
