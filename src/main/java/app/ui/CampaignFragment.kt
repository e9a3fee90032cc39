/*
 * Shows campaigns in a three-column grid that pages in more results as the user scrolls, with
 * sorting, search, pull-to-refresh and an empty-state panel. The presenter reports back through
 * CampaignView: showCampaigns replaces the list, appendCampaigns adds a page, and setPagination
 * stores paging state and unlocks the next page request. The loadingPage flag links these steps.
 * The scroll listener sets it before asking for a page, and only setPagination clears it, so at
 * most one page request is pending at a time. presenter, adapter and listener are lateinit and
 * must be assigned before onCreate runs, because onCreate and onViewCreated use them straight
 * away.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.ImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SortingModel
import app.binding.AmbassadorBinding
import app.binding.BusinessListBinding
import app.binding.ToolbarSearchBinding
import app.ui.adapter.CampaignListAdapter
import androidx.core.os.bundleOf
import app.support.gone
import app.support.show
import app.common.loadDrawableRes
import app.listener.SwipeRefreshAccountListener
import app.request.SortMenuListener
import androidx.viewbinding.ViewBindings
import app.dialogs.CampaignDetailsDialog
import app.presenter.CampaignPresenter
import app.presenter.CampaignPresenter2
import app.views.CampaignView
import app.views.CampaignListener
import app.ui.adapter.ClearSearchClickListener
import app.util.NetworkUtils

class CampaignFragment : HiltBaseFragment(), CampaignView {
    /**
     * Nullable so it can be cleared in onDestroyView; callbacks reach views through binding?, so
     * they do nothing once the view is gone.
     */
    var binding: BusinessListBinding? = null
    lateinit var popup: PopupMenu
    /**
     * While false, loadCampaigns sends an empty query whatever the search box holds.
     */
    var searchActive = false
    val campaigns = ArrayList<CampaignModel>()
    /**
     * Starts true so scrolling cannot request a page before the presenter's first setPagination
     * call.
     */
    var loadingPage = true
    /**
     * Renames the property setter on the JVM; otherwise it would clash with the overridden
     * setPagination(Pagination), which has the same signature.
     */
    @set:JvmName("assignPagination")
    var pagination = Pagination(10, 10, 0)
    val sorting = SortingModel()
    lateinit var presenter: CampaignPresenter2
    lateinit var adapter: CampaignListAdapter
    lateinit var listener: CampaignListener

    override fun goBack() {
        listener.goBack()
    }

    /**
     * Ignored when the fragment is not visible. The adapter and a new grid layout manager are
     * bound again on every call.
     */
    override fun showCampaigns(list: List<CampaignModel>) {
        if (isVisible) {
            with(campaigns) {
                clear()
                addAll(list)
                binding?.run {
                    adapter.horizontal = false
                    // The adapter gets the campaigns list itself rather than a copy, which is why
                    // appendCampaigns only needs to add to campaigns and notify. The unchecked
                    // cast works because generic types are erased at runtime.
                    adapter.items = this@with as MutableList<Any>
                    // GridLayoutManager is a LinearLayoutManager, so the cast in the scroll
                    // listener holds.
                    val mLayoutManager = GridLayoutManager(requireContext(), 3)
                    rvCampaignList.layoutManager = mLayoutManager
                    rvCampaignList.adapter = adapter
                }
            }
            binding?.run {
                if (campaigns.isNotEmpty()) {
                    layoutEmpty.lyDaaliAmbassador.gone()
                    rvCampaignList.show()
                } else {
                    layoutEmpty.lyDaaliAmbassador.show()
                    rvCampaignList.gone()
                }
            }
        }
    }

    override fun appendCampaigns(list: List<CampaignModel>) {
        if (isVisible) {
            with(campaigns) {
                addAll(list)
                // The start index is computed after addAll. With 10 items already shown and 5 new
                // ones, size is 15, so the range inserted is 10..14.
                adapter.notifyItemRangeInserted(size - list.size, list.size)
            }
        }
    }

    /**
     * The page index is not passed here; the presenter can read it through currentRow().
     */
    fun loadCampaigns() {

        val search: String = binding?.appbar?.txtSearch?.text?.toString() ?: ""
        if (searchActive) presenter.searchCampaigns(search, sorting) else presenter.searchCampaigns("", sorting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter and adapter are wired up before any view exists; results that arrive later
        // are filtered by the isVisible and binding? checks.
        presenter.view = this
        adapter.callback = this
        with(FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Campaign",
                    FirebaseAnalytics.Param.SCREEN_CLASS to "Campaign_view"
                )
            )
        }
    }

    /**
     * Builds the binding by hand. missingId always names the view currently being looked up, so
     * the exception reports the first one that is absent, checked in the order appbar,
     * layoutEmpty, rvCampaignList, swipeRefreshLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_campaign, container, false)
        var missingId = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            val appbar = ToolbarSearchBinding.bind(appbarView)
            missingId = R.id.layoutEmpty
            val layoutEmptyView = ViewBindings.findChildViewById<View>(view, R.id.layoutEmpty)
            if (layoutEmptyView != null) {
                val layoutEmpty = AmbassadorBinding.bind(layoutEmptyView)
                missingId = R.id.rvCampaignList
                val rvCampaignList = ViewBindings.findChildViewById<View>(view, R.id.rvCampaignList) as RecyclerView?
                if (rvCampaignList != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefreshLayout =
                        ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // CoordinatorLayout.
                        val root = view as CoordinatorLayout
                        this.binding = BusinessListBinding(root, appbar, layoutEmpty, rvCampaignList, swipeRefreshLayout)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            layoutEmpty.imgDaaliAmbassador.loadDrawableRes(R.drawable.img_daali_ambassador)
            with(appbar) {
                // The popup is anchored to the filter button, and its menu item clicks go to
                // SortMenuListener.
                popup = PopupMenu(requireContext(), btnFilter)
                popup.inflate(R.menu.sorting_menu)
                popup.setOnMenuItemClickListener(SortMenuListener(this@CampaignFragment))
                btnFilter.setOnClickListener { popup.show() }
                txtSearch.setOnEditorActionListener(FormEditorActionListener(this@CampaignFragment, 0))
                this@run.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshAccountListener(this@run, 2, this@CampaignFragment))
                btnMap.gone()
                btnClear.setOnClickListener(ClearSearchClickListener(this@run, 2, this@CampaignFragment))
            }

            // Requests the next page once the last item is completely visible
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Example: with 30 items, reaching the bottom makes the last fully visible
                    // position 29, and 29 >= 29 passes. This fires on every scroll event at the
                    // bottom, so the loadingPage guard below is what stops duplicate requests.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.itemCount -1) {
                        // Example: with numRows 3, a request is allowed while currentRow is 0 or 1
                        // and stops at 2. When offline nothing changes, so the next scroll tries
                        // again.
                        if (!loadingPage && pagination.currentRow < pagination.numRows - 1 && NetworkUtils.isConnected(recyclerView.context)) {
                            // The index is advanced before the request is made, and loadingPage
                            // stays true until the presenter calls setPagination.
                            pagination.currentRow += 1
                            loadingPage = true
                            loadCampaigns()
                        }
                    }
                }
            }
            rvCampaignList.addOnScrollListener(scrollListener)
            layoutEmpty.btnAmbassador.setOnClickListener { listener.goToDaaliAmbassador() }
            appbar.btnBack.setOnClickListener { listener.goBack() }

            loadCampaigns()
        }
    }

    /**
     * Replaces the whole object, so currentRow becomes whatever the presenter sends; it also
     * reopens scroll paging.
     */
    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
        loadingPage = false
    }

    /**
     * Changes the current pagination object in place to go back to the first index, then reloads.
     * loadingPage is not touched here, and the filter icon changes after the request has been
     * sent.
     */
    fun applySorting(imageId: Int, option: String, order: String) {
        sorting.apply {
            this.option = option
            this.order = order
        }
        pagination.apply { currentRow = INITIAL_INDEX }
        loadCampaigns()
        (binding?.appbar?.btnFilter as ImageView?)?.setImageResource(imageId)
    }

    /**
     * Cleared before super so that nothing uses views that are being torn down.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    /**
     * Throws IndexOutOfBoundsException if index is outside the current campaigns list.
     */
    override fun onCampaignClick(index: Int) {
        val item: Any = campaigns[index]
        if (item is CampaignModel) {
            CampaignDetailsDialog(requireActivity(), item).show()
        }
    }

    /**
     * Lets the presenter read the page index through CampaignView.
     */
    override fun currentRow(): Int = pagination.currentRow

    override fun showLoading(loading: Boolean) {
        if (loading) navigator.show() else navigator.dismiss()
    }

    /**
     * Resets presenter state before the session-expired prompt is shown.
     */
    override fun onRequestComplete() {
        presenter.reset()
        app.common.showSessionExpired(requireActivity())
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }

}

// The views of the campaign layout (BusinessListBinding variant 0) under their layout names.
private val BusinessListBinding.appbar get() = layoutSearch as ToolbarSearchBinding
/**
 * Throws ClassCastException if the binding was built for a layout whose searchView field is not an
 * AmbassadorBinding.
 */
private val BusinessListBinding.layoutEmpty get() = searchView as AmbassadorBinding
private val BusinessListBinding.rvCampaignList get() = businessList
/**
 * The refresh layout is stored in the binding's txtEnquiry field, so the cast depends on
 * onCreateView passing it in that position.
 */
private val BusinessListBinding.swipeRefreshLayout get() = txtEnquiry as SwipeRefreshLayout
private val ToolbarSearchBinding.btnClear get() = btnDelete
