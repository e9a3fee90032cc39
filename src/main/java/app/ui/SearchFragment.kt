/*
 * Runs a location-based search and shows the results as one list split into titled sections.
 * Typing three or more characters, the editor action or a pull to refresh leads to performSearch.
 * It checks the network, drops any request in flight and queues a SearchTask with the text, the
 * last known location and the session token. The presenter returns results through showHomeData,
 * which rebuilds the shared items list, hands it to searchAdapter and switches between the list
 * and the ambassador empty layout. Adapter callbacks pass positions back as indexes into items,
 * and each handler acts only when the entry there is the model type it expects.
 */
package app.ui

import androidx.core.os.bundleOf
import app.binding.AmbassadorBinding
import app.binding.FragmentSearchBinding
import app.binding.SearchBarBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsEvents
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import app.support.gone
import app.support.show
import javax.inject.Inject
import app.ui.adapter.SearchResultsAdapter
import app.common.loadDrawableRes
import app.common.showSessionExpired
import app.dialogs.CampaignDetailsDialog
import prefs.AppPrefs
import kotlin.text.isBlank
import androidx.viewbinding.ViewBindings
import a6.AnalyticsLogger
import com.obroren.daali.ui.activity.AmbassadorActivity
import app.presenter.FollowBusinessTask
import app.presenter.SearchPresenterImpl
import app.presenter.SearchTask
import app.rewards.BasePresenter
import hf.SearchPresenter
import qf.HomeDataView
import sf.NetworkUtils
import sf.UserSession

class SearchFragment : HiltFragmentF(), HomeDataView {

    companion object

    /**
     * Non-null only between onCreateView and onDestroyView; methods reached from callbacks read it
     * through a null check.
     */
    private var binding: FragmentSearchBinding? = null
    /**
     * Mixes section title strings and models in display order. Click handlers look up adapter
     * indexes here, so it must hold the same entries the adapter shows.
     */
    private val items = arrayListOf<Any>()

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var searchAdapter: SearchResultsAdapter

    class SearchTextWatcher(

        private val binding: FragmentSearchBinding,

        private val fragment: SearchFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Three characters or more start a search: typing ab does nothing, while abc turns on
            // the spinner and searches. Clearing the field gives length 0, so no search runs.
            if (s.toString().length > 2) {
                (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = true
                fragment.performSearch(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as SearchPresenterImpl).view = this
        // After the presenter is given this fragment as its view, one screen view is logged each
        // time the fragment is created.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "Business_search",
            FirebaseAnalytics.Param.SCREEN_CLASS to "Business_search_view"
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // missingId follows the lookups in order (appbar, layoutEmpty, rvSearchList,
        // swipeRefreshLayout), so the exception names the first view that is absent.
        var missingId = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            val appbar = SearchBarBinding.bind(appbarView)
            missingId = R.id.layoutEmpty
            val layoutEmptyView = ViewBindings.findChildViewById<View>(view, R.id.layoutEmpty)
            if (layoutEmptyView != null) {
                val layoutEmpty = AmbassadorBinding.bind(layoutEmptyView)
                missingId = R.id.rvSearchList
                val rvSearchList = ViewBindings.findChildViewById<View>(view, R.id.rvSearchList) as RecyclerView?
                if (rvSearchList != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout =
                        ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        val root = view as CoordinatorLayout
                        binding = FragmentSearchBinding(root, appbar, layoutEmpty, rvSearchList, swipeRefreshLayout, 3)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired if the view was not built.
        val binding = this.binding ?: return
        val layoutEmpty = binding.layoutEmpty as AmbassadorBinding
        layoutEmpty.imgDaaliAmbassador.loadDrawableRes(R.drawable.img_daali_ambassador)
        with(binding.appbar as SearchBarBinding) {
            txtSearch.requestFocus()
            txtSearch.setOnEditorActionListener(EditorSubmitListener(this@SearchFragment))
            txtSearch.addTextChangedListener(SearchTextWatcher(binding, this@SearchFragment))
            // Setting empty text fires the watcher with length 0, so no search runs.
            btnClear.setOnClickListener { txtSearch.setText("") }
            (binding.swipeRefreshLayout as SwipeRefreshLayout)
                .setOnRefreshListener(SearchRefreshListener(this@SearchFragment, binding))
            layoutEmpty.btnAmbassador.setOnClickListener {
                startActivity(AmbassadorActivity.intentToAmbassador(requireContext()))
            }
            btnBack.setOnClickListener { requireActivity().onBackPressed() }
        }

    }

    override fun showHomeData(homeDataModel: HomeDataModel) {
        // Results that arrive while the fragment is not visible are dropped without touching the
        // list.
        if (!isVisible) return
        binding?.let { binding ->
            (binding.swipeRefreshLayout as SwipeRefreshLayout?)?.isRefreshing = false
            // The list is rebuilt from scratch on each result, so indexes from an earlier result
            // no longer apply.
            items.clear()
            // Each non-empty list adds a title string followed by its models, in the order gift
            // cards, featured, click to earn, shop to earn. For example, two gift cards and three
            // businesses with the other lists empty give seven entries: title, two cards, title,
            // three businesses.
            homeDataModel.giftCardList?.let {
                if (it.isNotEmpty()) {
                    items.add(getString(R.string.buy_gift_card))
                    items.addAll(it)
                }
            }
            homeDataModel.businessesList?.let {
                if (it.isNotEmpty()) {
                    items.add(getString(R.string.featured))
                    items.addAll(it)
                }
            }
            homeDataModel.clickToEarnList?.let {
                if (it.isNotEmpty()) {
                    items.add(getString(R.string.click_to_earn))
                    items.addAll(it)
                }
            }
            homeDataModel.campaignList?.let {
                if (it.isNotEmpty()) {
                    items.add(getString(R.string.shop_to_earn))
                    items.addAll(it)
                }
            }

            searchAdapter.apply {
                setItems(this@SearchFragment.items)
                callback = this@SearchFragment
            }
            this.binding?.let { current ->
                with(current.rvSearchList as RecyclerView) {
                    // The layout manager and adapter are set again on every result.
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = searchAdapter
                }
            }
            // Items are empty only when all four lists are null or empty; the ambassador layout
            // then replaces the list.
            this.binding?.let { current ->
                val hasItems = items.isNotEmpty()
                val emptyLayout = (current.layoutEmpty as AmbassadorBinding).lyDaaliAmbassador
                val rvSearchList = current.rvSearchList as RecyclerView
                if (hasItems) {
                    emptyLayout.gone()
                    rvSearchList.show()
                } else {
                    emptyLayout.show()
                    rvSearchList.gone()
                }
            }
        }
    }

    override fun onBusinessClick(index: Int) {
        // A title string at this index matches no branch, so nothing opens, though the analytics
        // event below is still logged.
        when (val item = items[index]) {
            is BusinessModel -> {
                val intent = BusinessDetailsActivity.IntentFactory.createIntent(
                    requireContext(),
                    item.businessId,
                    true,
                    item.clickToEarn == "1"
                )
                requireActivity().startActivity(intent)
            }
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Logged on every call, whatever the entry at index is.
        AnalyticsLogger.loggingEvent("value", "business_click", firebaseAnalytics, "business_view")
    }

    override fun onGiftCardClick(index: Int) {
        when (val item = items[index]) {
            is InstantGiftCardModel -> {
                val giftCardId = item.giftCardId
                // The gift card screen opens only while the fragment is visible and attached to an
                // activity.
                if (isVisible) {
                    activity?.let { activity ->
                        activity.startActivity(
                            InstantGiftCardActivity.IntentFactory.createIntent(
                                requireContext(),
                                giftCardId
                            )
                        )
                    }
                }
            }
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        AnalyticsLogger.loggingEvent("value", "instant_gift_card_click", firebaseAnalytics, "instant_gift_card_view")
    }

    override fun onBusinessToggle(index: Int, selected: Boolean) {
        when (val item = items[index]) {
            is BusinessModel -> {
                // The selection is sent as "1" for follow and "0" for unfollow.
                val selectedValue = if (selected) "1" else "0"
                val businessId = item.businessId
                val branchId = item.branchId
                val searchPresenter = presenter as SearchPresenterImpl
                // Offline, the follow change is not sent, and a message is shown only if the view
                // is active; the follow analytics below are logged either way.
                if (!NetworkUtils.isNetworkAvailable(searchPresenter.view.getViewContext())) {
                    if (searchPresenter.view.isViewActive()) {
                        NetworkUtils.showNoNetworkMessage(searchPresenter.view.getViewContext())
                    }
                } else {
                    val token = UserSession.getToken(searchPresenter.view.getViewContext())
                    // The follow change goes to userDataSource as a FollowBusinessTask carrying
                    // the branch, business, flag, presenter and token.
                    searchPresenter.userDataSource.queryUserName(
                        FollowBusinessTask(branchId, businessId, selectedValue, searchPresenter, token)
                    )
                }

                val isFollow = if (selected) "1" else "0"
                AnalyticsEvents.logFollow(requireContext(), item.businessId, item.name, item.categoryName, item.name, isFollow)
            }
        }
    }

    /**
     * isToggle is passed on to SearchTask and, when true, first asks the view to show loading;
     * this fragment's setLoading does nothing.
     */
    fun performSearch(isToggle: Boolean) {
        binding?.let {
            val tag = (it.appbar as SearchBarBinding).txtSearch.text.toString()
            val location = AppPrefs.getLastLocation(requireContext())
            // Blank text stops here, before any network check, request or analytics event.
            if (tag.isBlank()) return
            val latitude = location.latitude
            val longitude = location.longitude
            val searchPresenter = presenter as SearchPresenterImpl
            // Offline, the spinner started by the watcher or by a refresh is turned off, since no
            // result will clear it, and the message shows only if the view is active.
            if (!NetworkUtils.isNetworkAvailable(searchPresenter.view.getViewContext())) {
                (it.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                if (searchPresenter.view.isViewActive()) {
                    NetworkUtils.showNoNetworkMessage(searchPresenter.view.getViewContext())
                }
            } else {
                if (isToggle) {
                    searchPresenter.view.setLoading(true)
                }
                val token = UserSession.getToken(searchPresenter.view.getViewContext())
                // Drop any search still in flight before starting the new one
                searchPresenter.requests.dispose()
                searchPresenter.userDataSource.queryUserName(
                    SearchTask(searchPresenter, tag, latitude, longitude, token, isToggle)
                )
            }
            // The search term is logged whether or not a request was sent.
            requireContext().let { context ->
                AnalyticsLogger.loggingEvent("search_term", tag, FirebaseAnalytics.getInstance(context), "search")
            }
        }
    }

    /** The screen has no progress view of its own; showHomeData clears the swipe spinner. */
    override fun setLoading(loading: Boolean) {}

    /**
     * The presenter is reset before the session-expired screen is shown.
     */
    override fun onSessionExpired() {
        (presenter as BasePresenter).reset()
        requireActivity().showSessionExpired()
    }

    override fun onCampaignClick(index: Int) {
        // Only campaign entries open the details dialog; other entries are ignored.
        when (val item = items[index]) {
            is CampaignModel -> CampaignDetailsDialog(requireActivity(), item).show()
        }
    }
}
