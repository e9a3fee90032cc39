/*
 * Shows a searchable, paged list of experience items linked to an optional reward passed in as
 * JSON, and opens a voucher details screen when an item is tapped. onCreateView binds the layout
 * by hand. onViewCreated wires the search, scroll, clear, refresh and back listeners and starts
 * the first load. loadExperiences then sends a SearchExperiencesTask through the presenter, and
 * the presenter answers through the view callbacks: showItems replaces the list, addItems appends
 * a page, setPagination stores paging state and setLoading toggles the isLoading flag that blocks
 * overlapping requests.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ExperienceListBinding
import app.binding.SearchBarBinding
import app.common.showSessionExpired
import app.contract.ExperiencePresenterContract
import app.rewards.RewardsBase
import app.support.AppUtils.Companion.gone
import app.support.AppUtils.Companion.show
import app.support.AppUtils
import app.ui.adapter.ActionClickListener3
import app.ui.adapter.GiftVoucherAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.RewardModel
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import javax.inject.Inject
import app.callbacks.ClickDispatcher
import app.support.NetworkUtils
import app.views.ConsentView
import presenter.ExperiencePresenter
import presenter.SearchExperiencesTask

/**
 * A fragment representing a list of Items.
 */
class ExperienceListFragment : HiltBaseFragment(), ConsentView {

    @Inject
    lateinit var presenter: ExperiencePresenterContract
    @Inject
    lateinit var experienceAdapter: GiftVoucherAdapter
    /**
     * Guards against overlapping requests; loadExperiences and the scroll listener skip their work
     * while it is true, and it changes only through setLoading.
     */
    private var isLoading = false
    /**
     * Set to true by SearchActionListener when a search is submitted from the keyboard.
     */
    var searchSubmitted = false
    /**
     * Parsed from the ARG_REWARD argument in onCreate and handed to the adapter on each showItems;
     * it stays null when the fragment has no arguments.
     */
    private var reward: RewardModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding?.also block does
     * nothing once the view is gone.
     */
    private var binding: ExperienceListBinding? = null

    /**
     * Backing list for the adapter: showItems replaces its contents, addItems appends to it, and
     * openVoucherDetails reads it by position.
     */
    private val experiences = ArrayList<Any>()
    /**
     * currentRow is the page index sent with each search; loadExperiences(false) replaces this
     * value, and the scroll listener increments currentRow while it is below numRows - 1.
     */
    private var pagination = Pagination(10, 10, 0)

    override fun setLoading(value: Boolean) {
        isLoading = value
    }

    override fun onSessionExpired() {
        (presenter as RewardsBase).reset()
        showSessionExpired(requireActivity())
    }

    override fun showItems(experiences: List<Any>) {
        // Results that arrive while the fragment is not visible are dropped, and the list stays as
        // it was.
        if (!isVisible) return

        binding?.also {
            this.experiences.clear()
            this.experiences.addAll(experiences)
            experienceAdapter.rewardModel = reward
            experienceAdapter.items = this.experiences
            experienceAdapter.callback = this@ExperienceListFragment

            // Set the adapter
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            with (it.rvExperienceList) {
                this.layoutManager = layoutManager
                adapter = experienceAdapter
            }

            binding?.also { binding ->
                val hasItems = this.experiences.isNotEmpty()
                val emptyInfo = binding.txtEmptyInfo
                val rvExperienceList = binding.rvExperienceList
                // An empty result shows txtEmptyInfo and hides the list; a result with any item
                // does the reverse.
                if (hasItems) {
                    gone(emptyInfo)
                    show(rvExperienceList)
                } else {
                    show(emptyInfo)
                    gone(rvExperienceList)
                }
            }
        }
    }


    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    /**
     * Appends a further page; the inserted range starts where the old list ended, so 10 existing
     * items plus 5 new ones give notifyItemRangeInserted(10, 5).
     */
    override fun addItems(experiences: List<Any>) {
        if (!isVisible) return

        // Removes the loading row added by the scroll listener before the new page is inserted.
        experienceAdapter.hideLoading()
        this.experiences.addAll(experiences)
        experienceAdapter.notifyItemRangeInserted(
            this.experiences.size - experiences.size,
            experiences.size)
    }

    /**
     * Also registers this fragment as the presenter's view, which has to happen before
     * onViewCreated calls loadExperiences, because that method reaches back through
     * experiencePresenter.view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            val rewardJson = it.getString(ARG_REWARD)
            reward = Gson().fromJson(rewardJson, RewardModel::class.java)
        }
        (presenter as ExperiencePresenter).view = this

        // Logs one screen_view analytics event each time the fragment is created, with fixed
        // screen_name and screen_class values.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val value = "experience_list_view"
        val event = "screen_view"
        val b = Bundle()
        b.putString("screen_name", "Experience_list")
        b.putString("screen_class", value)
        firebaseAnalytics.logEvent(event, b)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn while missingId tracks the one being checked,
        // so the exception names the first absent view; a layout without rvExperienceList, for
        // example, fails with that ID.
        val view = inflater.inflate(R.layout.fragment_experience, container, false)

        var missingId = R.id.appbar
        val appbarView: View? = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbarView != null) {
            val appbar = SearchBarBinding.bind(appbarView)
            missingId = R.id.rvExperienceList
            val rvExperienceList = ViewBindings.findChildViewById<View>(view, R.id.rvExperienceList) as RecyclerView?
            if (rvExperienceList != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingId = R.id.txtEmptyInfo
                    val txtEmptyInfo = ViewBindings.findChildViewById<View>(view, R.id.txtEmptyInfo) as TextView?
                    if (txtEmptyInfo != null) {
                        // The root is cast to CoordinatorLayout, so the layout's top view must be
                        // one.
                        val root = view as CoordinatorLayout
                        binding = ExperienceListBinding(
                            root, appbar, rvExperienceList,
                            swipeRefreshLayout, txtEmptyInfo)
                        return root
                    }
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropping the binding here makes late presenter callbacks and loads skip their view work.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            val appbar = it.appbar
            // The keyboard search action triggers a fresh first-page load through
            // SearchActionListener mode 0.
            appbar.txtSearch.setOnEditorActionListener(
                SearchActionListener(this, DEFAULT_MODE)
            )
            
            // Requests the next page when the last item is fully visible, no load is running, more
            // rows remain and the device is connected; with numRows 5 and currentRow 3, currentRow
            // becomes 4 and a load starts, and at 4 the check 4 < 4 fails and paging stops.
            it.rvExperienceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItems = layoutManager.itemCount
                    if (!isLoading && lastVisiblePosition >= totalItems - 1 &&
                        pagination.currentRow < pagination.numRows - 1 && NetworkUtils.isConnected(recyclerView.context)) {
                        // currentRow is advanced before loadExperiences(true) reads it, so the
                        // request asks for the new page.
                        pagination.currentRow++
                        experienceAdapter.showLoading()
                        loadExperiences(true)
                    }
                }
            })

            appbar.btnClear.setOnClickListener(ActionClickListener3(it, 3, this))
            
            // DEFAULT_MODE selects the ExperienceListFragment branch, which reloads from the first
            // page and stops the refresh indicator at once.
            it.swipeRefreshLayout.setOnRefreshListener(ListRefreshListener(this, it, DEFAULT_MODE))

            appbar.btnBack.setOnClickListener(ClickDispatcher(8, this))
        }

        // First load of the screen, starting from the first page.
        loadExperiences(false)
    }

    /**
     * next = false resets pagination so that a search or refresh starts at currentRow 0, while
     * next = true keeps the row the scroll listener already advanced; the call does nothing
     * without a binding and sends no request while isLoading is set.
     */
    fun loadExperiences(next: Boolean) {
        binding?.also {
            val appbarBinding = it.appbar
            
            if (!isLoading) {
                if (!next) pagination = Pagination(100, 10, 0)

                val searchText = appbarBinding.txtSearch.text.toString()
                val currentRow = pagination.currentRow
                val experiencePresenter = presenter as ExperiencePresenter
                // Without a connection only a notice is shown; otherwise the page is requested.
                if (!NetworkUtils.isNetworkAvailable(experiencePresenter.view.getViewContext())) {
                    // The no-connection notice is shown only while the view is active.
                    if (experiencePresenter.view.isViewActive()) {
                        NetworkUtils.showNoConnection(experiencePresenter.view.getViewContext())
                    }
                } else {
                    if (currentRow == 0) {
                        experiencePresenter.view.setLoading(true)
                    }
                    // Marks loading through the presenter's view, which is this fragment, so
                    // isLoading blocks further requests until it is cleared.
                    experiencePresenter.view.setLoading(true)
                    // The stored token and the current search text go, with the page index, into
                    // the task queued on the presenter's userDataSource.
                    val token = app.util.AppUtils.getToken(experiencePresenter.view.getViewContext())
                    experiencePresenter.userDataSource.queryUserName(
                        SearchExperiencesTask(experiencePresenter, searchText, currentRow, token))
                }
            }

            // The offer_search event is logged whenever the search box has text, even when no
            // request was sent because a load was running or the network was down.
            if (appbarBinding.txtSearch.text.toString().isNotEmpty()) {
                val searchTerm = appbarBinding.txtSearch.text.toString()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                bundle.putString("search_term", searchTerm)
                firebaseAnalytics.logEvent("offer_search", bundle)
            }
        }
    }

    /**
     * position indexes experiences directly, so it must fall within the list shown by the adapter.
     */
    override fun openVoucherDetails(position: Int) {
        startActivity(GiftVoucherDetailsActivity.IntentFactory.newIntent(requireContext(),
            experiences[position], 2))
    }

    companion object {

        /**
         * Bundle key that holds the reward as JSON.
         */
        private const val ARG_REWARD = "reward"
        /**
         * Mode 0, passed to SearchActionListener and ListRefreshListener, picks their
         * ExperienceListFragment branch.
         */
        private const val DEFAULT_MODE = 0

    }

}
