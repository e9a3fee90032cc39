/*
 * Shows a three-column grid of businesses with tag chips, a search box with campaign-name
 * suggestions and a sort menu. Every reload goes through loadBusinesses, which reads the search
 * text, the selected tag, sortingModel, the current row and the last saved location, then queues a
 * BusinessFetchTask on the presenter. Results come back through the BusinessListView callbacks:
 * showHomeData replaces items, appendBusinesses adds to them, and setPagination and setLoading
 * update the paging state that the scroll listener reads. The items list is shared by the adapter
 * and the span lookup, and onViewCreated must fill tagModels through showTags before the first
 * loadBusinesses indexes into it.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.loadDrawableRes
import app.request.SortMenuListener
import app.support.gone
import app.support.setVisible
import app.support.show
import app.ui.adapter.BusinessAdapter
import app.ui.adapter.CampaignSuggestionAdapter
import androidx.core.os.bundleOf
import app.ui.view.BusinessListListener
import app.ui.view.BusinessListView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.databinding.FragmentHomeBinding
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.BusinessTag
import com.obroren.daali.model.BusinessTagModel
import com.obroren.daali.model.GiftCardReportModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferModel
import com.obroren.daali.model.SortingModel
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import app.prefs.PrefsHelper
import app.presenter.BusinessFetchTask
import app.presenter.BusinessPresenterImpl
import app.presenter.CampaignFetchTask
import app.ui.adapter.BusinessTagAdapterBase
import app.ui.adapter.TagAdapter
import app.ui.analytics.AnalyticsLogger
import app.ui.presenter.BusinessPresenter
import app.ui.util.NetworkUtils
import app.ui.util.SessionUtils

class BusinessListFragment : HiltFragmentTwo(), BusinessListView {
    lateinit var presenter: BusinessPresenter
    lateinit var tagAdapter: TagAdapter
    internal lateinit var businessAdapter: BusinessAdapter
    /**
     * Despite its name this holds a three-column GridLayoutManager, built in onViewCreated. Its
     * span lookup reads items, so it must only be attached after items holds the list the adapter
     * shows.
     */
    private lateinit var linearLayoutManager: GridLayoutManager
    lateinit var popup: PopupMenu

    /**
     * Only a starting value: the first loadBusinesses(false, ...) from onViewCreated replaces it,
     * and setPagination may overwrite it after that.
     */
    private var pagination = Pagination(12, 12, 0)
    var _binding: FragmentHomeBinding? = null
    /**
     * Changed only through setLoading. While true, load-more calls to loadBusinesses return early
     * and the scroll listener does not advance currentRow.
     */
    private var isLoading = false
    /**
     * Index into tagModels, not a tag value. DEFAULT_ROW (0) points at the first chip, which
     * starts selected in onViewCreated.
     */
    var selectedTag = DEFAULT_ROW
    /**
     * Holds BusinessModel rows and, when sorting alphabetically, String section headers.
     * showHomeData hands this same list to the adapter, so any later change here must be followed
     * by a notify call.
     */
    val items = ArrayList<Any>()
    /**
     * Overwritten by the "type" argument. The value "click_to_earn" switches the tag set and which
     * toolbar button (map or filter) is shown.
     */
    var businessType = "businesses"
    val tagModels = ArrayList<Any>()
    lateinit var listener: BusinessListListener
    /**
     * Changed in place by applySorting. An option of "alphabetical" makes showHomeData and
     * appendBusinesses insert letter headers.
     */
    val sortingModel: SortingModel = SortingModel()
    val campaignNames = ArrayList<String>()

    companion object {
        const val DEFAULT_ROW = 0
    }

    object Factory {
        /**
         * Stores type under "type" in the arguments, which onViewCreated reads back into
         * businessType.
         */
        fun create(type: String): BusinessListFragment {
            val fragment = BusinessListFragment()
            val bundle = Bundle().apply {
                putString("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun showHomeData(businessData: HomeDataModel) {
        // Results that arrive while the fragment is hidden are dropped.
        if (!isVisible) return
        items.clear()
        val isAlphabetic = sortingModel.option == "alphabetical"
        val list = businessData.businessesList

        // ======= Group businesses under first-letter headers ========
        if (isAlphabetic) {
            list.forEachIndexed { _, item ->
                val model = item as BusinessModel
                // Examples: "Bakery" gives "B", "7 Eleven" gives "7", which parses as a number and
                // becomes "0-9", and an empty name falls back to "A".
                val firstLetter = model.name.ifEmpty { "A" }[0].uppercaseChar().toString()
                val isNumeric = firstLetter.toDoubleOrNull() != null
                val sectionLabel = if (isNumeric) "0-9" else firstLetter
                // A header is added only the first time its letter appears, so rows are grouped
                // correctly only if the list arrives sorted by name. For example, Bakery, Bar,
                // Cafe gives ["B", Bakery, Bar, "C", Cafe].
                if (!items.contains(sectionLabel)) {
                    items.add(sectionLabel)
                }
                items.add(model)
            }
        } else {
            items.addAll(list)
        }

        // ======= setting item to  newAdapter ========
        val newAdapter = businessAdapter as BusinessTagAdapterBase
        newAdapter.items = items
        newAdapter.callback = this

        // The binding is null after onDestroyView, in which case only the data is updated.
        _binding?.let { binding ->
            binding.rvBusinessList.layoutManager = linearLayoutManager
            binding.rvBusinessList.adapter = businessAdapter
        }

        updateEmptyState()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showTags(list: ArrayList<BusinessTagModel>) {
        tagModels.clear()
        tagModels.addAll(list)
        tagAdapter.notifyDataSetChanged()
        selectedTag = DEFAULT_ROW
    }

    override fun appendBusinesses(businessListData: List<BusinessModel>) {
        if (!isVisible) return
        // The loading footer is shown only for later pages (see the scroll listener), so it is
        // hidden only when currentRow is past the first row.
        if (isLoading && pagination.currentRow != DEFAULT_ROW) {
            businessAdapter.hideLoading()
        }
        // Example: with 24 items, 10 new businesses and 2 new headers, the range starts at 24 and
        // has a count of 12.
        val insertStart = items.size
        val isAlphabetic = sortingModel.option == "alphabetical"
        if (isAlphabetic) {
            businessListData.forEachIndexed { _, item ->
                val model = item as BusinessModel
                val firstLetter = model.name.ifEmpty { "A" }[0].uppercaseChar().toString()
                val isNumeric = firstLetter.toDoubleOrNull() != null
                val sectionLabel = if (isNumeric) "0-9" else firstLetter
                // contains searches the whole list, including earlier pages, so a letter that
                // carries on from the previous page gets no second header.
                if (!items.contains(sectionLabel)) {
                    items.add(sectionLabel)
                }
                items.add(model)
            }

        }else {
            items.addAll(businessListData)

        }
        businessAdapter.notifyItemRangeInserted(
            insertStart, items.size - insertStart
        )

        updateEmptyState()
    }

    fun loadBusinesses(isLoadMore: Boolean, isLoaderEnabled: Boolean) {
        // to fetch paginated data
        if (isLoading && isLoadMore) return
        if (!isLoadMore) {
            // A new search, tag, sort or refresh starts again at row 0.
            pagination = Pagination(100, 10, 0)
        }
        val lastLocation = PrefsHelper.getLastLocation(requireContext())

        // Reading search text from the edittext
        val binding = _binding
        val searchText = if (binding != null)
        {
            binding.toolbar.txtSearch.text.toString()
        }
        else
        {
            ""
        }

        // This fails if tagModels is still empty, which is why onViewCreated calls showTags first.
        val selectedTag = tagModels[selectedTag] as BusinessTagModel
        // "Near me" has no category of its own, so it searches all categories
        val categoryCharacter = if (selectedTag.tag == BusinessTag.NEAR_ME) {
            "All"
        } else selectedTag.tag.slug()
        val latitude = lastLocation.latitude
        val longitude = lastLocation.longitude
        val currentRow = pagination.currentRow

        val presenterImpl = presenter as BusinessPresenterImpl
        // When offline, nothing is fetched and isLoading stays as it was, but the analytics events
        // below are still logged.
        if (!NetworkUtils.isNetworkAvailable(presenterImpl.view.getViewContext())) {
            if (presenterImpl.view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(presenterImpl.view.getViewContext())
            }
        } else {
            // The loader is shown only for the first page
            if (currentRow == 0 && isLoaderEnabled) {
                presenterImpl.view.showLoader(true)
            }
            // The presenter's view is this fragment (set in onCreate), so isLoading turns true
            // before the task is queued, which blocks further scroll-triggered loads.
            presenterImpl.view.setLoading(true)
            val token = SessionUtils.getToken(presenterImpl.view.getViewContext())
            presenterImpl.taskQueue().enqueue(
                BusinessFetchTask(
                    presenterImpl,
                    businessType,
                    searchText,
                    categoryCharacter,
                    sortingModel,
                    currentRow,
                    latitude,
                    longitude,
                    token
                )
            )
        }

        // Free-text searches are logged only when non-empty. The tag title below is logged on
        // every call, including paging calls.
        if (searchText.isNotEmpty()) {
            AnalyticsLogger.logEvent(
                FirebaseAnalytics.Param.SEARCH_TERM,
                searchText,
                FirebaseAnalytics.getInstance(requireContext()),
                FirebaseAnalytics.Event.SEARCH
            )
        }
        AnalyticsLogger.logEvent(
            FirebaseAnalytics.Param.SEARCH_TERM,
            selectedTag.tag.title(),
            FirebaseAnalytics.getInstance(requireContext()),
            FirebaseAnalytics.Event.SEARCH
        )


    }

    override fun setPagination(pagination: Pagination) {
        // Paging updates that arrive while the fragment is hidden are ignored, so the old
        // currentRow and numRows stay in place.
        if (isVisible)
            this.pagination = pagination
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as BusinessPresenterImpl).view = this

        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "Business_list",
                FirebaseAnalytics.Param.SCREEN_CLASS to "Business_list_view"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is released in onDestroyView, and every later use goes through _binding?.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // A business whose favourite state changed elsewhere is stored under "business_fallowed"
        PrefsHelper.prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
        val businessFollowed =
            PrefsHelper.prefs?.getString("business_fallowed", "") ?: ""
        if (businessFollowed.isNotEmpty()) {
            for (position in items) {
                if(position is BusinessModel) {
                    if (businessFollowed == position.businessId) {
                        // The favourite flag is flipped rather than set, and only that row is
                        // redrawn, at its current index in items.
                        position.isFavourite = !position.isFavourite
                        businessAdapter.notifyItemChanged(items.indexOf(position))
                    }
                }
            }
            PrefsHelper.prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
            // Clearing the key stops the same toggle from being applied again on the next resume.
            PrefsHelper.prefs?.edit()?.putString("business_fallowed", "")?.apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)

        linearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Business cards take one of the three columns, and String headers take the whole
                // row.
                return if (items[position] is BusinessModel) {
                    1 // Business cards occupy 1/3 span, headers the full row
                } else 3
            }
        }

        arguments?.getString("type")?.let {
            businessType = it
        }

        _binding?.apply {

            layoutEmpty.imgDaaliAmbassador.loadDrawableRes(R.drawable.img_daali_ambassador)
            tagAdapter.items = tagModels
            tagAdapter.callback = this@BusinessListFragment
            // Click-to-earn screens get the sort filter button, and other screens get the map
            // button.
            toolbar.btnMap.setVisible(businessType != "click_to_earn")
            toolbar.btnFilter.setVisible(businessType == "click_to_earn")
            rvBusinessTagList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvBusinessTagList.adapter = tagAdapter

            // Pressing the keyboard search action, or picking a suggestion below, restarts the
            // list from the first row.
            toolbar.txtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadBusinesses(false, true)
                    true
                } else {
                    false
                }
            }
            toolbar.txtSearch.setOnItemClickListener() { _, _, _, _ ->
                loadBusinesses(false, true)
            }
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Example: with currentRow 0 and numRows 3, reaching the last fully visible
                    // item requests row 1. Once currentRow reaches 2, scrolling requests nothing
                    // more.
                    val lastVisibleItem =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItem >= linearLayoutManager.itemCount - 1 && pagination.currentRow < pagination.numRows - 1) {
                        if (!isLoading) {
                            // The row is increased before the call so that loadBusinesses reads
                            // the new currentRow. The footer shown here is hidden again in
                            // appendBusinesses.
                            pagination.currentRow += 1
                            businessAdapter.showLoading()
                            loadBusinesses(true, false)
                        }
                    }
                }
            }
            rvBusinessList.addOnScrollListener(scrollListener)

            toolbar.btnClear.setOnClickListener() {
                toolbar.txtSearch.setText("")
                loadBusinesses(false, true)
            }
            // SortMenuListener gets this fragment, and applySorting is the method that sets the
            // sort option and reloads.
            popup = PopupMenu(requireContext(), toolbar.btnFilter).apply {
                inflate(R.menu.sorting_menu)
                setOnMenuItemClickListener(SortMenuListener(this@BusinessListFragment))
            }

            toolbar.btnFilter.setOnClickListener { popup.show() }

            swipeRefreshLayout.setOnRefreshListener {
                // clearing search filter
                toolbar.txtSearch.setText("")
                // Refresh passes isLoadMore = false, so pagination is reset and the first row
                // is requested again.
                loadBusinesses(false, true)
            }

            layoutEmpty.btnAmbassador.setOnClickListener {
                listener.onRetryClicked()
            }

            toolbar.btnMap.setOnClickListener {
                listener.onItemClicked(R.id.btnMap)
            }

            toolbar.btnBack.setOnClickListener {
                listener.onBackClick()
            }
        }

        /** Create a list of BusinessTagModel */
        val tagPresenter = presenter as BusinessPresenterImpl
        // Only the first tag starts as selected, which matches selectedTag = DEFAULT_ROW.
        val tagList: ArrayList<BusinessTagModel> = if (businessType == "click_to_earn")
        {
            arrayListOf(
                BusinessTagModel(BusinessTag.All, true),
                BusinessTagModel(BusinessTag.MyFavourites, false),
                BusinessTagModel(BusinessTag.Takeaway, false),
                BusinessTagModel(BusinessTag.Retail, false),
                BusinessTagModel(BusinessTag.Dining, false),
                BusinessTagModel(BusinessTag.CafeBar, false),
                BusinessTagModel(BusinessTag.Groceries, false),
                BusinessTagModel(BusinessTag.HomeGarden, false),
                BusinessTagModel(BusinessTag.Experience, false),
                BusinessTagModel(BusinessTag.Fitness, false),
                BusinessTagModel(BusinessTag.Travel, false),
                BusinessTagModel(BusinessTag.Technology, false)
            )
        } else
        {
            arrayListOf(
                BusinessTagModel(BusinessTag.Featured, true),
                BusinessTagModel(BusinessTag.NEAR_ME, false),
                BusinessTagModel(BusinessTag.MyFavourites, false),
                BusinessTagModel(BusinessTag.RestaurantsTakeaways, false),
                BusinessTagModel(BusinessTag.Cafes, false),
                BusinessTagModel(BusinessTag.Pubs, false),
                BusinessTagModel(BusinessTag.Groceries, false),
                BusinessTagModel(BusinessTag.Others, false)
            )
        }
        // The presenter's view is this fragment, so this fills tagModels through showTags before
        // loadBusinesses indexes into it.
        tagPresenter.view.showTags(tagList)
        loadBusinesses(false, true)

        // Load campaign names for the search suggestions
        val campaignPresenter = presenter as BusinessPresenterImpl
        // The campaign fetch is independent of the business fetch. Its result comes back through
        // showCampaigns.
        if (!NetworkUtils.isNetworkAvailable(campaignPresenter.view.getViewContext())) {
            if (campaignPresenter.view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(campaignPresenter.view.getViewContext())
            }
        } else {
            val token = SessionUtils.getToken(campaignPresenter.view.getViewContext())
            campaignPresenter.taskQueue().enqueue(CampaignFetchTask(campaignPresenter, token))
        }
    }

    override fun openBusinessDetails(businessId: String, subBusinessId: Boolean) {
        // Clicks that arrive while the fragment is hidden neither open details nor log.
        if (isVisible) {
            activity?.startActivity(
                BusinessDetailsActivity.IntentFactory.createIntent(
                    requireContext(), businessId, true, subBusinessId
                )
            )

            AnalyticsLogger.logEvent(
                FirebaseAnalytics.Param.VALUE,
                "business_click",
                FirebaseAnalytics.getInstance(requireContext()),
                "business_view"
            )
        }
    }

    override fun onDestroyView() {
        // Cleared so that late callbacks, which all use _binding?, do not touch views that are
        // gone.
        _binding = null
        super.onDestroyView()
    }

    /**
     * These BusinessListView callbacks do nothing on this screen.
     */
    override fun onFavouriteToggled(businessId: String) {}
    override fun onPageSelected(position: Int) {}
    override fun onItemClicked(position: Int) {}
    override fun onShareClicked(businessName: String, businessId: String) {}
    override fun onReferClicked(businessTagModel: ReferModel) {}
    override fun onSlotClicked(item: Int) {}
    override fun onGiftCardReport(giftCard: GiftCardReportModel) {}
    override fun onGiftCardSelected(giftCardId: String, isChecked: Boolean) {}

    override fun selectTag(item: Int) {
        // The old chip must be cleared before selectedTag changes, because setTagSelected works on
        // whatever selectedTag currently points to.
        setTagSelected(false)
        selectedTag = item
        setTagSelected(true)
        loadBusinesses(false, true)
    }

    fun updateEmptyState() {
        // Does nothing without a binding. Otherwise it shows either the list or the ambassador
        // empty layout, never both.
        val binding = _binding ?: return
        val hasItems = items.isNotEmpty()
        if (hasItems) {
            binding.layoutEmpty.lyDaaliAmbassador.gone()
            binding.rvBusinessList.show()
        } else {
            binding.layoutEmpty.lyDaaliAmbassador.show()
            binding.rvBusinessList.gone()
        }
    }

    override fun onRetryClicked() {
        listener.onRetryClicked()
    }

    fun setTagSelected(isSelect: Boolean) {
        // Works on the chip at the current selectedTag, so callers set that index first.
        val item = tagModels[selectedTag]
        if (item is BusinessTagModel) {
            item.isSelected = isSelect
            _binding?.rvBusinessTagList?.adapter?.notifyItemChanged(selectedTag)
            // The empty-state text depends on the tag: My Favourites gets its own message, and
            // every other tag gets the general one.
            _binding?.let { binding ->
                binding.layoutEmpty.infoText.text = getString(
                    if (item.tag == BusinessTag.MyFavourites) R.string.favourite_clicking else R.string.opps_sorry_relieved
                )
            }
        }

    }

    fun getBusinessAdapter() : BusinessAdapter{
        return businessAdapter;
    }

    fun applySorting(sortingIcon: Int, option: String, order: String) {
        // sortingModel is changed in place, so the next BusinessFetchTask and the header logic
        // both see the new option.
        sortingModel.option = option
        sortingModel.order = order
        // Reloads from the first row. The filter icon changes only after the request has been
        // queued.
        loadBusinesses(false, true)
        _binding?.toolbar?.btnFilter?.setImageResource(sortingIcon)
    }

    /** Fills the search suggestions with campaign names */
    override fun showCampaigns(campaignList: List<BusinessCampaignItem>) {
        // Suggestions that arrive while the fragment is hidden are dropped, and campaignNames
        // keeps its old contents.
        if (!isVisible) return
        campaignNames.clear()
         for(item in campaignList)
        {
            campaignNames.add(item.name)
        }

        // Each call builds a new adapter from the refreshed names.
        val adapter = CampaignSuggestionAdapter(requireContext(), campaignNames)
        _binding?.apply {
            toolbar.txtSearch.setAdapter(adapter)
            // With a threshold of 1, suggestions appear as soon as one character is typed.
            toolbar.txtSearch.threshold = 1
        }

    }

}
