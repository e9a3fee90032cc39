/*
 * Shows a paged history of purchase statements. loadStatements sends the current row and auth
 * token to the presenter's data source in a StatementHistoryTask. Responses come back through
 * StatementView callbacks: showHistory for a first page and appendHistory for later ones, while
 * setLoading blocks overlapping requests. onCreate sets the presenter's view before onViewCreated
 * wires scrolling, refresh and back handling and starts the first load. Session expiry is handed
 * on to listener.
 */
package app.ui

import app.ui.adapter.StatementAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.PurchasedHistoryModel
import app.binding.FormPageBinding
import androidx.viewbinding.ViewBindings
import app.util.AppUtils
import views.GiftListener
import views.StatementView
import javax.inject.Inject
import contract.StatementPresenter
import presentation.StatementHistoryTask
import presentation.StatementPresenterImpl
import util.NetworkUtils

class PurchasedHistoryFragment : HiltFragmentFive(),
    StatementView {
    /**
     * The code treats inputField as the RecyclerView, layout as the SwipeRefreshLayout and
     * pickerView as the back button, casting each on use.
     */
    private var binding: FormPageBinding? = null

    private var loading = false

    @Inject
    lateinit var recyclerAdapter: StatementAdapter

    /**
     * currentRow is the page index sent with each request, and numRows bounds it in the scroll
     * listener; setPagination can replace it.
     */
    private var pagination = Pagination(10, 10, 0)

    @Inject
    lateinit var presenter: StatementPresenter

    /**
     * This class never assigns it, so it must be set before onSessionExpired runs, or that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: GiftListener

    private val items: ArrayList<Any> = arrayListOf()

    companion object {
        const val INITIAL_ROW = 0
    }

    override fun onSessionExpired() {
        listener.onSessionExpired()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as StatementPresenterImpl).view = this
        logScreenEvent()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_purchase_statement, container, false)
        // Bind the child views by hand and report the first one that is missing
        var missingId = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btnBack) as AppCompatImageView?
        if (btnBack != null) {
            // Each successful lookup moves missingId on, so the exception names the first absent
            // view in the order btnBack, rvGiftCardList, swipeRefreshLayout, txtTitle.
            missingId = R.id.rvGiftCardList
            val rvGiftCardList =
                ViewBindings.findChildViewById<View>(view, R.id.rvGiftCardList) as RecyclerView?
            if (rvGiftCardList != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    missingId = R.id.txtTitle
                    val txtTitle = ViewBindings.findChildViewById<View>(view, R.id.txtTitle) as TextView?
                    if (txtTitle != null) {
                        return FormPageBinding(
                            view as CoordinatorLayout,
                            btnBack,
                            rvGiftCardList,
                            swipeRefreshLayout,
                            txtTitle,
                            3
                        )
                            .also { binding = it }
                            .root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The flag only gates loadStatements and the scroll listener; no reload is queued for when it
     * turns false.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * items is replaced even without a view, but the adapter and RecyclerView are wired only when
     * a binding exists.
     */
    override fun showHistory(models: MutableList<PurchasedHistoryModel>) {
        items.clear()
        items.addAll(models)
        if (binding != null) {
            configureAdapter()
            configureRecyclerView()
        }
    }

    /**
     * A page that arrives while the fragment is not visible is not added. With 10 items and 10 new
     * ones, the inserted range starts at 20 - 10 = 10.
     */
    override fun appendHistory(models: MutableList<PurchasedHistoryModel>) {
        if (isVisible) {
            items.addAll(models)
            recyclerAdapter.hideLoading()
            recyclerAdapter.notifyItemRangeInserted(items.size - models.size, models.size)
        }
    }

    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            (inputField as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(it: RecyclerView, dx: Int, dy: Int) {
                    val linearLayoutManager = it.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = linearLayoutManager.getItemCount()

                    if (lastVisibleItemPosition >= itemCount - 1) {
                        if (!loading && pagination.currentRow < pagination.numRows - 1 && NetworkUtils.isConnected(it.context)) {
                            pagination.currentRow += 1
                            recyclerAdapter.showLoading()
                            loadStatements(false)
                        }
                    }
                }
            })

            (layout as SwipeRefreshLayout).setOnRefreshListener {
                loadStatements(true)
                (layout as SwipeRefreshLayout).setRefreshing(false)
            }

            (pickerView as AppCompatImageView).setOnClickListener {
                requireActivity().onBackPressed()
            }

        }


        // First load on view creation, starting from a new Pagination.
        loadStatements(true)
    }


    /**
     * true means a fresh start here: pagination is replaced before currentRow is read, while false
     * keeps the row the scroll listener advanced. Nothing is requested while loading is true.
     */
    fun loadStatements(isLoadMore: Boolean) {
        if (!loading) {
            if (isLoadMore)
                pagination = Pagination(100, 10, 0)

            val currentRow = pagination.currentRow
            // The cast ties this fragment to StatementPresenterImpl; any other StatementPresenter
            // fails with ClassCastException.
            val statementPresenter = presenter as StatementPresenterImpl

            // Without a connection only a notice is shown; otherwise the history is fetched in the background
            if (!NetworkUtils.isNetworkAvailable(statementPresenter.view.getViewContext())) {
                if (statementPresenter.view.isViewActive()) {
                    NetworkUtils.showNoInternet(statementPresenter.view.getViewContext())
                }
            } else {
                if (isLoadMore && currentRow == 0) {
                    statementPresenter.view.setLoading(true)
                }
                // Set before the task is queued, so scroll events cannot start a second request
                // until setLoading(false) arrives.
                statementPresenter.view.setLoading(true)
                // This happens on every request, first page or not, before the new task is queued.
                statementPresenter.repository.dispose()
                val token = AppUtils.getToken(statementPresenter.view.getViewContext())
                statementPresenter.userDataSource.queryUserName(
                    StatementHistoryTask(statementPresenter, currentRow, token)
                )
            }
        }
    }

    /**
     * This fragment becomes the adapter callback only here, once a first page has been shown with
     * a view present.
     */
    private fun configureAdapter() {
        recyclerAdapter.items = items
        recyclerAdapter.callback = this
    }

    /**
     * A new vertical layout manager and the adapter are attached on each showHistory that finds a
     * binding.
     */
    private fun configureRecyclerView() {
        binding?.apply {
            (inputField as RecyclerView).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            (inputField as RecyclerView).adapter = recyclerAdapter
        }
    }

    /**
     * Records a screen view with fixed name and class strings on each onCreate.
     */
    private fun logScreenEvent() {
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to
                    "instant_gift_card_statements",
                    FirebaseAnalytics.Param.SCREEN_CLASS to
                    "instant_gift_card_statements_view"
                )
            )
    }
}
