/*
 * Shows a paged list of survey and balloon tasks, loading pages through the presenter and
 * receiving results through the BalloonView callbacks. onViewCreated requests the current row and
 * adds a scroll listener that asks for the next row once the last item is fully visible. isLoading
 * blocks repeat requests until setLoading clears it. showItems replaces the list and appendItems
 * adds a page at its end, and both ignore results while the fragment is not visible. Item taps and
 * session expiry go to listener.
 */
package app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EnquiryFormBinding
import app.contract.BalloonListener
import app.contract.BalloonView
import app.presenter.SurveyPresenter
import app.support.show
import app.ui.adapter.FeedbackAdapter
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.SurveyModel
import com.obroren.daali.model.SurveyTaskModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.presenter.BalloonPresenter
import app.util.NetworkUtils

@AndroidEntryPoint
class FeedbackListFragment : HiltBaseFragment(), BalloonView {

    @Inject
    lateinit var feedbackAdapter: FeedbackAdapter
    @Inject
    lateinit var presenter: BalloonPresenter

    /**
     * Must be set by the host before onItemClick or onSessionExpired runs, or the lateinit access
     * throws.
     */
    lateinit var listener: BalloonListener

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs outside the view's
     * lifetime sees null.
     */
    private var binding: EnquiryFormBinding? = null
    val items: MutableList<Any> = mutableListOf()
    /**
     * Replaced whenever the presenter calls setPagination; the scroll listener reads currentRow
     * and numRows from it and advances currentRow.
     */
    private var pagination: Pagination = Pagination(10, 10, 0)
    /**
     * True from a scroll-triggered request until setLoading runs, so repeated scroll events at the
     * bottom send only one request.
     */
    private var isLoading = false

    override fun onItemClick(position: Int) {
        val item = items[position]
        // A balloon task opens the balloon with its activityId and point; any other task opens its
        // survey only when surveyId is non-empty, and items of other types do nothing.
        if (item is SurveyTaskModel) {
            if(item.category=="balloon"){listener.openBalloon(item.activityId,item.point)}
            else if(item.surveyId.isNullOrEmpty().not()){listener.openSurvey(item.surveyId?:"")}
        }
    }

    override fun onSessionExpired() {
        listener.onSessionExpired()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as SurveyPresenter).view = this
        // Together with the presenter's view set just above, this routes presenter results and
        // adapter clicks to this fragment.
        feedbackAdapter.callback = this
        // Logs a screen_view analytics event once per fragment creation, not each time the view is
        // rebuilt.
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle().apply {
            putString("screen_name", "Activity_list")
            putString("screen_class", "Activity_list_view")
        }
        analytics.logEvent("screen_view", params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feedback_list, container, false)
        // Bind the layout's views, failing with the id of the first one that is missing
        var missingId = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<View>(view, R.id.btnBack) as AppCompatImageView?
        if (btnBack != null) {
            // For example, if btnBack is found but rvFeedbackList is not, missingId already holds
            // rvFeedbackList's id when the exception is built.
            missingId = R.id.rvFeedbackList
            val rvFeedbackList = ViewBindings.findChildViewById<View>(view, R.id.rvFeedbackList) as RecyclerView?
            if (rvFeedbackList != null) {
                missingId = R.id.textTitle
                val textTitle = ViewBindings.findChildViewById<View>(view, R.id.textTitle) as TextView?
                if (textTitle != null) {
                    missingId = R.id.txtNoTask
                    val txtNoTask = ViewBindings.findChildViewById<View>(view, R.id.txtNoTask) as TextView?
                    if (txtNoTask != null) {
                        val root = view as LinearLayout
                        // The layout root must be a LinearLayout or this cast fails; the stored
                        // binding is what onViewCreated wires up.
                        binding = EnquiryFormBinding(root, btnBack, rvFeedbackList, textTitle, txtNoTask, 2)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as SurveyPresenter).loadSurvey(pagination.currentRow)
        feedbackAdapter.items = items
        binding?.let { b ->
            val rv = b.editMessage as RecyclerView
            val llm = LinearLayoutManager(requireContext())
            rv.layoutManager = llm
            rv.adapter = feedbackAdapter
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val lm = rv.layoutManager as LinearLayoutManager
                    val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                    val itemCount = lm.getItemCount() - 1
                    // With 20 items, itemCount is 19, so a request fires only when position 19 is
                    // completely visible. With numRows 3, currentRow goes from 0 to 1 to 2 on
                    // successive bottom scrolls and then stops, since 2 < 2 fails. Offline scrolls
                    // request nothing and leave currentRow unchanged.
                    if (!isLoading && lastVisible >= itemCount && pagination.currentRow < pagination.numRows - 1 &&
                        NetworkUtils.isConnected(rv.context)) {
                        isLoading = true
                        // currentRow is advanced before the request, so loadSurvey receives the
                        // new row number.
                        pagination.currentRow++
                        feedbackAdapter.showLoading()
                        (presenter as SurveyPresenter).loadSurvey(pagination.currentRow)
                    }
                }
            })
            (b.button as AppCompatImageView).setOnClickListener{showFailure()}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks test binding for null, so none of them reach views after this point.
        binding = null
    }

    override fun setLoading(isSuccessful: Boolean) {
        // Clears the flag whether or not the load succeeded, so the next bottom scroll may request
        // again.
        isLoading = false
    }

    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    override fun showFeedback(feedbackModel: SurveyModel) { }

    @SuppressLint("NotifyDataSetChanged")
    override fun showItems(list: List<Any>) {
        // Results that arrive while the fragment is hidden are dropped, and items stays unchanged.
        if (!isVisible) return
        items.clear()
        items.addAll(list)
        // An empty result also shows the empty-state text.
        if(items.isNotEmpty()){
            feedbackAdapter.notifyDataSetChanged()
        } else {
            feedbackAdapter.notifyDataSetChanged()
            (binding?.inputLayout as TextView?)?.show()
        }
    }

    override fun appendItems(list: List<Any>) {
        if (!isVisible) return
        feedbackAdapter.hideLoading()
        // Only the new range is announced: with 10 items and 5 new ones, the insert covers
        // positions 10 to 14.
        val start = items.size
        items.addAll(list)
        feedbackAdapter.notifyItemRangeInserted(start, list.size)
    }

    override fun onToastShown(message: String?) { }

    override fun showMessage(message: String) { }

    override fun onMessageShown(message: String?) { }

    override fun showFailure() {
        // The back button in onViewCreated also calls this, so both a failure report and a back
        // tap leave the screen.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        const val INITIAL_ROW: Int = 0
    }
}
