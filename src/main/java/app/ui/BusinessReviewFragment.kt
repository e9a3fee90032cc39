/*
 * Shows a business's reviews in a list with a rating control, a filter spinner and
 * swipe-to-delete, and wires them to a presenter injected as BusinessReviewPresenter and cast to
 * ReviewPresenter. The view is attached to the presenter in onCreate. onViewCreated then reads the
 * business and branch ids and asks for reviews with submitReview and a null rating. The presenter
 * answers through showReviews and onReviewUpdated, which edit the reviews list that the adapter
 * shares by reference and then notify the adapter. A swipe opens a confirm dialog whose listener
 * receives the presenter, the review id and the row position.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.binding.RatingListBinding
import app.presenter.impl.DeleteReviewListener
import app.presenter.ReviewPresenter
import app.support.AppUtils
import app.ui.adapter.ReviewAdapter
import app.ui.adapter.ReviewFilterAdapter
import app.utils.SwipeToDeleteCallback
import app.view.BusinessReviewView
import app.view.GiftDetailsListener
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.ReviewModel
import com.obroren.daali.utils.customview.CustomRatingView
import javax.inject.Inject
import app.presenter.BusinessReviewPresenter
import app.utils.DialogUtils

class BusinessReviewFragment : HiltFragmentI(),
    BusinessReviewView, AdapterView.OnItemSelectedListener {

    private var binding: RatingListBinding? = null

    @Inject
    lateinit var presenter: BusinessReviewPresenter

    @Inject
    lateinit var recyclerAdapter: ReviewAdapter
    /**
     * Both ids stay empty when the fragment has no arguments, and they are sent as they are to
     * every submitReview call.
     */
    private var businessId: String = ""
    private var branchId: String = ""

    /**
     * This is the adapter's backing list, because onViewCreated hands this same instance to it, so
     * every change here must be followed by a notify call.
     */
    private val reviews = arrayListOf<ReviewModel>()
    lateinit var listener: GiftDetailsListener
    /**
     * Holds the spinner position last acted on; starting at 0 means the call a Spinner makes for
     * its initial selection of position 0 does not request reviews again.
     */
    private var selectedFilter: Int = 0

    /**
     * The view must be set here, before onViewCreated asks for reviews and before onSwiped reads
     * reviewPresenter.view for a context.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as ReviewPresenter).view = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_business_review, container, false)
        // Views are bound one by one; the id of the first missing one is reported.
        var missingId: Int = R.id.crvBusiness
        val crvBusiness = ViewBindings.findChildViewById<View>(
            rootView, R.id.crvBusiness
        ) as CustomRatingView?
        if (crvBusiness != null) {
            missingId = R.id.lyNoReview
            val lyNoReview = ViewBindings.findChildViewById<View>(rootView, R.id.lyNoReview) as LinearLayout?
            if (lyNoReview != null) {
                missingId = R.id.rvBusinessReviewList
                val rvBusinessReviewList =
                    ViewBindings.findChildViewById<View>(rootView, R.id.rvBusinessReviewList) as RecyclerView?
                if (rvBusinessReviewList != null) {
                    missingId = R.id.spinnerReview
                    val spinnerReview = ViewBindings.findChildViewById<View>(rootView, R.id.spinnerReview) as Spinner?
                    if (spinnerReview != null) {
                        val root = rootView as NestedScrollView
                        binding = RatingListBinding(root, crvBusiness, lyNoReview, rvBusinessReviewList, spinnerReview)
                        return root
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a layout without spinnerReview ends
        // here with missingId still set to R.id.spinnerReview.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            businessId = requireArguments().getString("business_id", "")
            branchId = requireArguments().getString("branch_id", "")
        }
        // The cast does not copy, so the adapter and the fragment read and write one list.
        recyclerAdapter.items = reviews as MutableList<Any>
        recyclerAdapter.callback = this

        binding?.let { rBinding ->
            val layoutManager = LinearLayoutManager(activity)
            val recyclerView: RecyclerView = rBinding.rvBusinessReviewList
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = recyclerAdapter
            // Swipes on rows are routed to ReviewSwipeCallback.onSwiped, which only asks for
            // confirmation.
            val callback: ItemTouchHelper.Callback =
                ReviewSwipeCallback(requireContext(), reviews)
            val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
            rBinding.crvBusiness.setListener(object :
                CustomRatingView.RatingListener {
                // The rating picked in the view is sent as a Float together with the stored ids.
                override fun onRatingChanged(rating: Int) {
                    (presenter as ReviewPresenter).submitReview(businessId, branchId, rating.toFloat())
                }
            })
            val dateRanges: ArrayList<String> = ArrayList()
            dateRanges.addAll(
                resources.getStringArray(R.array.review_array)
            )
            val spinner: Spinner = rBinding.spinnerReview
            spinner.adapter = ReviewFilterAdapter(
                spinner.context,
                dateRanges
            )
            spinner.onItemSelectedListener = this
        }
        (presenter as ReviewPresenter).submitReview(businessId, branchId, null)
    }

    override fun showLoading() {}

    @SuppressLint("NotifyDataSetChanged")
    override fun showReviews(data: List<ReviewModel>) {
        // Results that arrive while the fragment is not visible are dropped, not kept for later.
        if (isVisible) {
            reviews.clear()
            reviews.addAll(data)
            recyclerAdapter.notifyDataSetChanged()
            updateEmptyState()
        }
    }

    /**
     * When deleted is true, position must be a valid index in reviews or removeAt throws; the
     * empty state is updated in both cases, so deleting the last review shows the placeholder.
     */
    override fun onReviewUpdated(position: Int, deleted: Boolean) {
        if (deleted) {
            reviews.removeAt(position)
            recyclerAdapter.notifyItemRemoved(position)
        } else {
            recyclerAdapter.notifyItemChanged(position)
        }
        updateEmptyState()
    }

    override fun onSessionExpired() {
        // listener is lateinit and must be assigned by the host before this runs, or the access
        // throws.
        listener.onSessionExpired()
    }

    override fun hideLoading() {}
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (selectedFilter != position) {
            // Position 0 means no filter and sends a null rating; any other position is sent as
            // that number, so position 3 becomes 3.0f.
            val rating: Float? = if (position != 0) position.toFloat() else null
            (presenter as ReviewPresenter).submitReview(businessId, branchId, rating)
            selectedFilter = position
            AnalyticsLogger.logEvent(
                "value",
                position.toString(),
                FirebaseAnalytics.getInstance(requireContext()),
                "business_review_filter"
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Shows the placeholder and hides the list when reviews is empty, and the reverse otherwise;
     * it does nothing once onDestroyView has cleared binding.
     */
    fun updateEmptyState() {
        binding?.let { data: RatingListBinding ->
            val isDataAvailable: Boolean = reviews.isEmpty()
            val lyNoReview: LinearLayout = data.lyNoReview
            val rvBusinessReviewList: RecyclerView = data.rvBusinessReviewList
            if (isDataAvailable) {
                AppUtils.show(lyNoReview)
                AppUtils.gone(rvBusinessReviewList)
            } else {
                AppUtils.gone(lyNoReview)
                AppUtils.show(rvBusinessReviewList)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so no view is held after the view hierarchy is gone; later callbacks then see
        // null and skip their view work.
        binding = null
        super.onDestroyView()
    }

    inner class ReviewSwipeCallback(
        context: Context, hospitalList: MutableList<ReviewModel>
    ) : SwipeToDeleteCallback(context, hospitalList) {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val businessReviewPresenter: BusinessReviewPresenter = presenter
            // The id is read from the callback's items at the swiped row's adapter position, and
            // that same position goes to DeleteReviewListener with it.
            val reviewId: String = items[viewHolder.absoluteAdapterPosition].reviewId
            val position: Int = viewHolder.absoluteAdapterPosition
            val reviewPresenter = businessReviewPresenter as ReviewPresenter
            val context: Context = reviewPresenter.view.getViewContext()
            // Ask for confirmation before the review is deleted.
            DialogUtils.showConfirmDialog(
                context,
                "Delete Review",
                "Are you sure you want to delete your review?",
                DeleteReviewListener(reviewPresenter, reviewId, position)
            )
        }
    }
}

// The views of the review layout (RatingListBinding variant 0) under their layout names.
private val RatingListBinding.crvBusiness get() = ratingView as CustomRatingView
private val RatingListBinding.lyNoReview get() = refreshLayout as LinearLayout
private val RatingListBinding.rvBusinessReviewList get() = recycler
private val RatingListBinding.spinnerReview get() = spinner as Spinner
