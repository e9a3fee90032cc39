/*
 * Lists the user's support inquiries, filtered by open or closed status, and loads more pages as
 * the user scrolls. onViewCreated attaches the fragment as the presenter's view and wires refresh,
 * scroll and the add-ticket button; onResume sets the toolbar title through listener and loads a
 * page, so listener must be assigned before the fragment resumes. loadInquiries hands an
 * InquiryListLoader to the presenter's userDataSource, and results come back through
 * showInquiries, appendInquiries, setLoading and setPagination. showInquiries also wires the Open
 * and Closed tabs, which change status and reload from row zero.
 */
package app.ui

import app.ui.adapter.InquiryAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obroren.daali.R
import com.obroren.daali.model.InquiryModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.ui.activity.InquiryReplyActivity
import contract.InquiryPresenter
import app.binding.InquiryListBinding
import app.support.AppUtils.Companion.gone
import app.support.AppUtils.Companion.show
import javax.inject.Inject
import app.presenter.InquiryListLoader
import app.presenter.GiftCardPresenter
import app.util.AppUtils
import util.NetworkUtils
import views.ClickCallback
import views.InquiryListView

class InquiryListFragment : HiltFragmentA(), InquiryListView {
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks use binding?.let and skip their
     * work while it is null.
     */
    var binding: InquiryListBinding? = null

    @Inject
    lateinit var presenter: InquiryPresenter

    @Inject
    lateinit var inquiryAdapter: InquiryAdapter
    /**
     * Must be set by the host before onResume, which calls setToolbarTitle on it; the add-ticket
     * button forwards to onActionClicked.
     */
    lateinit var listener: ClickCallback
    /**
     * Shared by showInquiries, appendInquiries and openInquiry; the positions passed to
     * openInquiry index into it.
     */
    private val items = ArrayList<Any>()
    /**
     * Renames the generated setter on the JVM so it doesn't clash with the
     * setPagination(Pagination) override, which has the same signature.
     */
    @set:JvmName("assignPagination")
    var pagination = Pagination(100, 20, 0)
    private var loading = false
    /**
     * Either "open" or "closed", as set by the tab buttons; sent with every request in
     * loadInquiries.
     */
    var status = "open"

    // Requests the current page only when online; otherwise reports the missing connection
    fun loadInquiries() {
        // Read before the request is built, so a scroll-triggered call picks up the row the
        // listener has just advanced.
        val currentRow = pagination.currentRow
        // presenter must be a GiftCardPresenter, otherwise this cast throws ClassCastException.
        val loader = presenter as GiftCardPresenter
        // Offline, nothing is sent and loading is left as it was; the notice appears only while
        // the view reports itself active.
        if (!NetworkUtils.isConnected(loader.view.getViewContext())) {
            if (loader.view.isActive()) {
                NetworkUtils.showNoConnection(loader.view.getViewContext())
            }
        } else {
            if (currentRow == 0) {
                loader.view.setLoading(true)
            }
            loader.view.setLoading(true)
            val token = AppUtils.getToken(loader.view.getViewContext())
            // The loader object carries the presenter, status, row and token, and is passed to
            // queryUserName to run the request.
            loader.userDataSource.queryUserName(InquiryListLoader(loader, status, currentRow, token))
        }
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    /**
     * Ignored while not visible. Replaces items, toggles the list against the no-ticket layout,
     * and reattaches the adapter and layout manager. The tab click listeners are set here, so the
     * tabs do nothing until the first result arrives.
     */
    override fun showInquiries(inquiries: List<InquiryModel>) {
        if (!isVisible) return
        val list = items.apply { clear(); addAll(inquiries) }
        binding?.let { binding ->
            if (list.isEmpty()) {
                gone(binding.rvInquiryList)
                show(binding.layoutNoTicket)
            } else {
                show(binding.rvInquiryList)
                gone(binding.layoutNoTicket)
            }
            inquiryAdapter.apply {
                items = list
                callback = this@InquiryListFragment
            }
            binding.rvInquiryList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvInquiryList.adapter = inquiryAdapter
            // Switching tab marks this one with the green background and white text, clears the
            // other tab's background, and restarts paging from row zero for the new status.
            binding.btnOpen.setOnClickListener {
                status = "open"
                binding.btnOpen.setBackgroundResource(R.drawable.bg_button_green_button)
                binding.btnOpen.setTextColor(Color.WHITE)
                binding.btnClosed.background = null
                pagination = Pagination(100, 20, 0)
                loadInquiries()
            }
            binding.btnClosed.setOnClickListener {
                status = "closed"
                binding.btnClosed.setBackgroundResource(R.drawable.bg_button_green_button)
                binding.btnClosed.setTextColor(Color.WHITE)
                binding.btnOpen.background = null
                pagination = Pagination(100, 20, 0)
                loadInquiries()
            }
        }
    }

    /**
     * Each view is required in turn, and the first missing one throws a NullPointerException with
     * its resource name; layout and layoutInquiryList are only checked for presence and aren't put
     * in the binding, and the root must be a FrameLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_tickets, container, false)
        val btnClosed = view.findViewById<TextView>(R.id.btnClosed)
        if (btnClosed != null) {
            val btnOpen = view.findViewById<TextView>(R.id.btnOpen)
            if (btnOpen != null) {
                val fabAddTicket = view.findViewById<TextView>(R.id.fabAddTicket)
                if (fabAddTicket != null) {
                    val layout = view.findViewById<LinearLayout>(R.id.layout)
                    if (layout != null) {
                        val layoutInquiryList = view.findViewById<LinearLayout>(R.id.layoutInquiryList)
                        if (layoutInquiryList != null) {
                            val layoutMyTickets = view.findViewById<FrameLayout>(R.id.layoutMyTickets)
                            if (layoutMyTickets != null) {
                                val layoutNoTicket = view.findViewById<FrameLayout>(R.id.layoutNoTicket)
                                if (layoutNoTicket != null) {
                                    val rvInquiryList = view.findViewById<RecyclerView>(R.id.rvInquiryList)
                                    if (rvInquiryList != null) {
                                        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                        if (swipeRefreshLayout != null) {
                                            return InquiryListBinding(view as FrameLayout, btnClosed, btnOpen, fabAddTicket, layoutMyTickets, layoutNoTicket, rvInquiryList, swipeRefreshLayout).also { binding = it }.root
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.swipeRefreshLayout)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvInquiryList)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutNoTicket)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutMyTickets)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutInquiryList)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layout)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fabAddTicket)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnOpen)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnClosed)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as GiftCardPresenter).view = this
        binding?.let { binding ->
            binding.swipeRefreshLayout.setOnRefreshListener {
                // The indicator is hidden at once; the reload restarts at row zero with the
                // current status.
                binding.swipeRefreshLayout.isRefreshing = false
                pagination = Pagination(100, 20, 0)
                loadInquiries()
            }
            // Loads the next page once the last item is fully visible
            binding.rvInquiryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    // The bound here is currentRow < numRows, so with numRows = 20, currentRow can
                    // reach 20. appendInquiries sets numRows to 0 on an empty page, which makes
                    // this check fail and stops further paging.
                    if (!loading && lastVisibleItem >= totalItemCount - 1 && pagination.currentRow < pagination.numRows &&
                        NetworkUtils.isConnected(recyclerView.context)) {
                        // Advanced before loadInquiries, so the request asks for the following
                        // row.
                        pagination.currentRow += 1
                        inquiryAdapter.apply { showLoading() }
                        loadInquiries()
                    }
                }
            })
            binding.fabAddTicket.setOnClickListener {
                listener.onActionClicked()
            }
        }
    }

    /**
     * Ignored while not visible. An empty page ends paging. The insert position is the old size:
     * with 20 items and 5 new ones, the insert is reported at 20 for 5 items.
     */
    override fun appendInquiries(inquiries: List<InquiryModel>?) {
        if (isVisible) {
            inquiryAdapter.apply { hideLoading() }
            if (inquiries?.isEmpty() == true) pagination.numRows = 0
            items.apply { addAll(inquiries!!) }
            inquiryAdapter.notifyItemRangeInserted(items.size - inquiries!!.size, inquiries.size)
        }
    }

    /**
     * tx is a position in items; only InquiryModel entries open the reply screen, with their
     * inquiryId, and any other entry is ignored.
     */
    override fun openInquiry(tx: Int) {
        val item = items[tx]
        if (item is InquiryModel) {
            InquiryReplyActivity.IntentFactory.createIntent(requireContext(), item.inquiryId).apply {
                startActivity(this)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Runs after onViewCreated, so the presenter already has this view when loadInquiries reads
     * loader.view; it reloads the current status and row on every resume.
     */
    override fun onResume() {
        super.onResume()
        listener.setToolbarTitle("My Tickets")
        loadInquiries()
    }
}
