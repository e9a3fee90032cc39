/*
 * A screen that lists instant gift cards in a two-column grid, with a horizontal row of category
 * tags, a search box, a sort menu and pull-to-refresh. The view is bound by hand in onCreateView,
 * and onViewCreated wires the listeners, fills the categories and starts the first load.
 * loadGiftCards hands a SearchGiftCardsTask to the presenter's data source. Results come back
 * through showGiftCards, which replaces the list, or appendGiftCards, which adds a page. A shared
 * loading flag and the pagination object keep scroll paging, search, sorting and category changes
 * from overlapping.
 */
package app.ui

import app.request.SortMenuListener
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.binding.InstantGiftCardBinding
import app.callbacks2.ActionClickListener2
import app.callbacks2.ClickDispatcher7
import app.callbacks2.ClickDispatcher8
import app.common.loadDrawableRes
import app.presenter.GiftCardListPresenter
import app.support.show
import app.support.setVisible
import app.ui.adapter.InstantGiftCardAdapter2
import app.ui.view.BusinessListListener
import app.util.NetworkUtils
import androidx.viewbinding.ViewBindings

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.GiftCardCategory
import com.obroren.daali.model.GiftCardCategoryModel
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SortingModel
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import app.binding.LayoutEmptyBinding
import app.mvp.InstantGiftCardPresenter
import app.prefs.PrefsHelper
import app.presenter.FavouriteGiftCardTask
import app.presenter.SearchGiftCardsTask
import app.ui.adapter.BindingClickListener
import app.ui.adapter.TagAdapter
import app.ui.view.GiftCardCheckListener
import app.util.LocationUtils

class InstantGiftCardFragment : HiltFragmentThree(), GiftCardCheckListener {

    /**
     * Holds the views only between onCreateView and onDestroyView; code that can run outside that
     * window checks this field instead of using binding.
     */
    private var _binding: InstantGiftCardBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after a null check or inside the view
     * lifetime.
     */
    private val binding get() = _binding!!
    var searching = false
    /**
     * Index into categories, not a category id; it starts at INITIAL_INDEX, the "All" entry added
     * first in onViewCreated.
     */
    var selectedCategory = INITIAL_INDEX
    /**
     * Must be assigned before onCreate, which casts it to GiftCardListPresenter and registers this
     * fragment as its view.
     */
    lateinit var presenter: InstantGiftCardPresenter

    /**
     * Renames the JVM getter so it does not clash with the explicit getRecyclerAdapter() function,
     * which has the same JVM signature.
     */
    @get:JvmName("recyclerAdapterField")
    lateinit var recyclerAdapter : InstantGiftCardAdapter2
    lateinit var categoryAdapter: TagAdapter
    lateinit var listener: BusinessListListener


    lateinit var popup: PopupMenu
    /**
     * Set only through setLoading; while true, loadGiftCards does nothing and scroll paging is
     * suppressed.
     */
    private var loading: Boolean = false
    /**
     * Replaced wholesale on every new search, sort, or text search, and by setPagination from the
     * result side; currentRow is the page index sent with the next request.
     */
    private var pagination : Pagination = Pagination(10, 10, 0)
    private val sortingModel = SortingModel()


    /**
     * Typed Any so that the click handler and the span lookup can check each entry's type and
     * treat non-card entries differently.
     */
    val giftCards: ArrayList<Any> = arrayListOf()
    private val categories: ArrayList<GiftCardCategoryModel> = arrayListOf()


    /**
     * Links the presenter back to this fragment before any view exists, so the presenter's view
     * calls made later in onViewCreated reach this instance; also logs a screen_view analytics
     * event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as GiftCardListPresenter).view = this
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = bundleOf("screen_name" to "instant_gift_card_list", "screen_class" to "instant_gift_card_list_view")
        firebaseAnalytics.logEvent("screen_view", params)
    }

    /**
     * Inflates the layout and builds InstantGiftCardBinding from each child view; the first
     * missing child stops the chain, and its id is named in the thrown exception.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_instant_gift_card, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btnBack) as AppCompatImageView?
        if (btnBack != null) {
            missingId = R.id.btnClear
            val btnClear = ViewBindings.findChildViewById<View>(view, R.id.btnClear) as AppCompatImageView?
            if (btnClear != null) {
                missingId = R.id.btnFilter
                val btnFilter = ViewBindings.findChildViewById<View>(view, R.id.btnFilter) as AppCompatImageView?
                if (btnFilter != null) {
                    missingId = R.id.layoutEmpty
                    val layoutEmptyView = ViewBindings.findChildViewById<View>(view, R.id.layoutEmpty)
                    if (layoutEmptyView != null) {
                        val layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView)
                        missingId = R.id.rvGiftCardList
                        val rvGiftCardList = ViewBindings.findChildViewById<View>(view, R.id.rvGiftCardList) as RecyclerView?
                        if (rvGiftCardList != null) {
                            missingId = R.id.rvGiftCategoryList
                            val rvGiftCategoryList = ViewBindings.findChildViewById<View>(view, R.id.rvGiftCategoryList) as RecyclerView?
                            if (rvGiftCategoryList != null) {
                                missingId = R.id.swipeRefreshLayout
                                val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (swipeRefreshLayout != null) {
                                    missingId = R.id.txtSearch
                                    val txtSearch = ViewBindings.findChildViewById<View>(view, R.id.txtSearch) as AutoCompleteTextView?
                                    if (txtSearch != null) {
                                        // The root must be a CoordinatorLayout, or this cast
                                        // throws.
                                        val root = view as CoordinatorLayout
                                        _binding = InstantGiftCardBinding(
                                            root,
                                            btnBack,
                                            btnClear,
                                            btnFilter,
                                            layoutEmpty,
                                            rvGiftCardList,
                                            rvGiftCategoryList,
                                            swipeRefreshLayout,
                                            txtSearch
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Wires listeners only when the binding exists, then always fills the categories and starts
     * the first load; categories must be filled before loadGiftCards, which indexes into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding != null) {
            binding.layoutEmpty.apply {

                imgDaaliAmbassador.loadDrawableRes(R.drawable.img_daali_ambassador)

            }

            binding.txtSearch.setOnEditorActionListener(SearchSubmitListener(this))
            binding.txtSearch.addTextChangedListener(SearchTextWatcher(
                binding,
                this
            )
            )

            binding.rvGiftCardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
                {
                    // The grid set in showGiftCards is a GridLayoutManager, which extends
                    // LinearLayoutManager, so this cast holds.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastCompletelyVisibleItemPosition = layoutManager
                        .findLastCompletelyVisibleItemPosition()

                    // Pages only when the last item is fully visible, no load is running, more
                    // pages remain, and there is a connection; for example, with numRows 3, loads
                    // fire at currentRow 0 and 1, and at row 2 the check 2 < 2 fails.
                    if (lastCompletelyVisibleItemPosition >= layoutManager.itemCount - 1 && !loading &&
                        pagination.currentRow < (pagination.numRows - 1) && NetworkUtils.isConnected(recyclerView.context)) {
                        pagination.currentRow += 1
                        getRecyclerAdapter().showLoading()
                        loadGiftCards(false)
                    }
                }
            }
            )
            binding.btnClear.setOnClickListener(BindingClickListener(binding, 3, this))
            binding.swipeRefreshLayout.setOnRefreshListener(GiftCardsRefreshListener(binding, this))
            binding.btnBack.setOnClickListener(ClickDispatcher7(11, this))
            binding.layoutEmpty.btnAmbassador.setOnClickListener(ActionClickListener2(8, this))
            popup = PopupMenu(requireContext(), binding.btnFilter)
            popup.inflate(R.menu.sorting_menu)
            popup.setOnMenuItemClickListener(SortMenuListener(this))
            binding.btnFilter.setOnClickListener(ClickDispatcher8(11, this))
        }

        // Goes through the presenter's view, which onCreate set to this fragment, so
        // showCategories below runs here and resets selectedCategory to 0.
        val giftCardListPresenter = presenter as GiftCardListPresenter
        giftCardListPresenter.view.showCategories(ArrayList<GiftCardCategoryModel>().apply {
            add(
                GiftCardCategoryModel(GiftCardCategory.All, true))
            add(GiftCardCategoryModel(GiftCardCategory.MyFavourites, false))
            add(GiftCardCategoryModel(GiftCardCategory.Takeaway, false))
            add(GiftCardCategoryModel(GiftCardCategory.Retail, false))
            add(GiftCardCategoryModel(GiftCardCategory.Dining, false))
            add(GiftCardCategoryModel(GiftCardCategory.CafeBar, false))
            add(GiftCardCategoryModel(GiftCardCategory.Groceries, false))
            add(GiftCardCategoryModel(GiftCardCategory.HomeGarden, false))
            add(GiftCardCategoryModel(GiftCardCategory.Experience, false))
            add(GiftCardCategoryModel(GiftCardCategory.Fitness, false))
            add(GiftCardCategoryModel(GiftCardCategory.Travel, false))
            add(GiftCardCategoryModel(GiftCardCategory.Technology, false))

        })



        loadGiftCards(true)

    }

    /**
     * newSearch resets paging to the first page and shows the progress view; false keeps the
     * current row. Calls made while loading is true are dropped, not queued.
     */
    fun loadGiftCards(newSearch: Boolean) {

        if (!loading)
        {
            // Uses the search box text when the view exists and an empty query otherwise.
            val authorSearch = _binding?.txtSearch?.text?.toString().orEmpty()



            if ( newSearch )
            {
                pagination = Pagination(100, 10, 0)
            }
            val selectedModel = categories[selectedCategory]
            // The "All" tag sends no filter; any other tag sends its slug.
            val filter = if (selectedModel.tag.title() != "All") selectedModel.tag.slug() else ""

            val giftCardListPresenter = presenter as GiftCardListPresenter
            val currentRow = pagination.currentRow

            // Without a connection the user is only told while the screen is still active
            if (!NetworkUtils.isConnected(giftCardListPresenter.view.getViewContext())) {
                if (giftCardListPresenter.view.isViewActive()) {
                    NetworkUtils.showNoConnection(giftCardListPresenter.view.getViewContext())
                }
            } else {
                if (newSearch) {
                    giftCardListPresenter.view.showProgress(true)
                }
                // Stays true until setLoading(false) is called, so scroll paging and further loads
                // wait for this request.
                giftCardListPresenter.view.setLoading(true)
                val location = LocationUtils.getLocation(giftCardListPresenter.view.getViewContext())
                giftCardListPresenter.userDataSource.queryUserName(
                    SearchGiftCardsTask(
                        giftCardListPresenter,
                        authorSearch,
                        filter,
                        sortingModel,
                        currentRow,
                        location,
                        newSearch
                    )
                )
            }

            // The search term is logged whenever it is non-empty, even when the request was
            // skipped for lack of a connection.
            if (authorSearch.length > 0)
            {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val params = bundleOf("search_term" to authorSearch)
                firebaseAnalytics.logEvent("offer_search", params)
            }
        }

    }

    /**
     * Stores the sort choice and reloads from the first page; if a load is already running, no
     * request is made now, but the stored choice applies to the next load. sortingOption is used
     * as the drawable for the filter button.
     */
    fun applySorting(sortingOption: Int, option: String, order: String) {

        sortingModel.option = option
        sortingModel.order = order
        pagination = Pagination(100, 10, 0)



        loadGiftCards(true)

        _binding?.btnFilter?.setImageResource(sortingOption)


    }

    override fun onGiftCardClicked(position: Int) {

        // Only real gift card entries open the detail screen; any other entry type is ignored.
        when(val it = giftCards[position]) {
            is InstantGiftCardModel -> {
                startActivity(InstantGiftCardActivity.IntentFactory.create(requireContext(), it.giftCardId))
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val params = bundleOf("value" to "instant_gift_card_click")
                firebaseAnalytics.logEvent("instant_gift_card_view", params)
            }
        }
    }

    /**
     * Position 2 gets a different empty-state text from all other positions. The old tag is
     * cleared before selectedCategory changes so that the right row is redrawn, and then the list
     * reloads as a new search.
     */
    override fun onCategorySelected(it: Int) {
        _binding?.layoutEmpty?.infoText?.setText(if (it == 2) getString(R.string.favourite_clicking)
        else getString(R.string.opps_sorry_relieved))
        setCategorySelected(false)
        selectedCategory = it
        setCategorySelected(true)
        loadGiftCards(true)
    }

    /**
     * Sends 1 to follow and 0 to unfollow; offline, nothing is sent and the notice shows only if
     * the view is active.
     */
    override fun toggleFavourite(giftCardId: String, followed: Boolean) {

        val giftCardListPresenter = presenter as GiftCardListPresenter
        if (!NetworkUtils.isConnected(giftCardListPresenter.view.getViewContext())) {
            if (giftCardListPresenter.view.isViewActive()) {
                NetworkUtils.showNoConnection(giftCardListPresenter.view.getViewContext())
            }
        } else {
            val location = LocationUtils.getLocation(giftCardListPresenter.view.getViewContext())
            giftCardListPresenter.userDataSource.queryUserName(
                FavouriteGiftCardTask(giftCardId, if (followed) 1 else 0, giftCardListPresenter, location)
            )
        }
    }

    override fun onBackRequested() {
        listener.onBackRequested()
    }

    /**
     * Replaces the whole list; runs on any fresh result, while the UI updates only when the view
     * still exists.
     */
    override fun showGiftCards(it: MutableList<InstantGiftCardModel>) {
        giftCards.clear()
        giftCards.addAll(it)
        if (_binding != null) {
            binding.swipeRefreshLayout.isRefreshing = false
            val isEmpty = giftCards.isEmpty()
            // The ambassador panel is shown only when the result is empty.
            binding.layoutEmpty.lyDaaliAmbassador.setVisible(isEmpty)
            getRecyclerAdapter().let {
                it.horizontal = false
                // The adapter is handed this fragment's own list object, so appendGiftCards adds
                // to it directly and only needs to notify the inserted range.
                it.items = giftCards
                it.callback = this

            }

            binding.rvGiftCardList.let {

                val manager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)

                // Cards take one of the two columns; any other entry spans both columns.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                    override fun getSpanSize(position: Int): Int {
                        return when (giftCards[position]) {
                            is InstantGiftCardModel -> 1
                            else -> 2
                        }
                    }
                }

                it.layoutManager = manager

                it.adapter = getRecyclerAdapter()
            }
        }

    }

    /**
     * Results that arrive while the fragment is not visible are dropped. Otherwise they are added
     * at the end; for example, 10 existing and 5 new notify an insert at position 10 with count 5.
     */
    override fun appendGiftCards(it: MutableList<InstantGiftCardModel>) {
        if (isVisible) {
            _binding?.swipeRefreshLayout?.isRefreshing = false
            giftCards.addAll(it)

            getRecyclerAdapter().hideLoading()
            getRecyclerAdapter().notifyItemRangeInserted(giftCards.size - it.size, it.size)
        }
    }

    /**
     * Replaces the category list and resets the selection to the first entry without sending a new
     * request.
     */
    override fun showCategories(categories: ArrayList<GiftCardCategoryModel>) {
        this.categories.clear()
        this.categories.addAll(categories)
        selectedCategory = INITIAL_INDEX
        // Unchecked cast; the adapter gets the same list object as this.categories.
        categoryAdapter.items = this.categories as MutableList<Any>
        categoryAdapter.callback = this
        _binding?.rvGiftCategoryList?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = categoryAdapter
        }
    }


    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }


    /**
     * Marks or unmarks the tag at selectedCategory and redraws only that row; it has no effect if
     * that entry is not a GiftCardCategoryModel.
     */
    fun setCategorySelected(selected: Boolean) {
        val categoryModel = categories[selectedCategory] as? GiftCardCategoryModel ?: return
        categoryModel.isSelected = selected
        _binding?.rvGiftCategoryList?.adapter?.notifyItemChanged(selectedCategory)
    }

    /**
     * Reads the id of a card whose favourite state changed elsewhere, flips that state on the
     * matching cards here, and then clears the stored id so the flip is applied only once. Mode 0
     * is private mode.
     */
    override fun onResume() {
        super.onResume()

        val preferences: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsHelper.prefs = preferences
        val gift = preferences?.getString("gift_card_fallowed", "") ?: ""

        if (gift.length > 0)
        {
            for (item in giftCards) {
                if (item is InstantGiftCardModel && gift == item.giftCardId) {
                    item.isFavourite = !item.isFavourite
                    getRecyclerAdapter().notifyItemChanged(giftCards.indexOf(item))
                }
            }

            val editPreferences: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", 0)
            PrefsHelper.prefs = editPreferences
            editPreferences?.edit()?.putString("gift_card_fallowed", "")?.apply()
        }


    }

    fun getRecyclerAdapter(): InstantGiftCardAdapter2 {
        return recyclerAdapter
    }


    companion object {
        const val INITIAL_INDEX = 0

    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Starts a search on each edit once the text is longer than two characters; shorter text,
     * including clearing the box, triggers no reload.
     */
    class SearchTextWatcher(private val binding: InstantGiftCardBinding,
                            private val fragment: InstantGiftCardFragment
    )
        : TextWatcher
    {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length > 2) {
                binding.swipeRefreshLayout.isRefreshing = true
                fragment.searching = true
                fragment.pagination = Pagination(100, 10, 0)
                // Passes false, so the refresh spinner set above shows instead of the full
                // progress view, and the task is told this is not a new search even though paging
                // was reset.
                fragment.loadGiftCards(false)
            }
        }
    }

    /**
     * Lets the result side replace the paging state, including numRows, which the scroll check
     * reads.
     */
    override fun setPagination(pagination: Pagination)
    {
        this.pagination = pagination
    }
}
