/*
 * Handles clicks on list rows by ordinal. view holds the screen or data object and target holds
 * the holder or activity, and both are cast to the types the branch needs. Holder branches pass
 * absoluteAdapterPosition so the screen can find the row. Any ordinal other than 0–2 takes the
 * goal-removal branch.
 */
package app.callbacks2

import android.view.View
import app.adapter.InquiryViewHolder
import app.adapter.UserGoalViewHolder
import app.callbacks.BaseView2
import app.callbacks.HomeDataView
import app.callbacks.InquiryListView
import app.ui.adapter.SearchResultsAdapter
import com.obroren.daali.model.InquiryModel
import com.obroren.daali.ui.activity.InquiryReplyActivity
import app.callbacks.GiftCardCallback

@Suppress("unused")
class RecyclerClickListener(
    val view: Any?,
    val ordinal: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (ordinal) {
            0 -> {
                target as InquiryReplyActivity
                view as InquiryModel

                // The gallery gets imagePath and image joined as they are, with no separator
                // added.
                target.showImageGallery(view.imagePath + view.image)
            }

            1 -> {
                target as SearchResultsAdapter.CampaignViewHolder
                view as HomeDataView

                view.onCampaignClick(target.absoluteAdapterPosition)
            }

            2 -> {
                target as InquiryViewHolder
                view as BaseView2

                // The cast only requires BaseView2, so a screen that is not an InquiryListView
                // ignores the click.
                if (view is InquiryListView) {
                    view.openInquiry(target.absoluteAdapterPosition)
                }
            }

            else -> {
                target as UserGoalViewHolder
                view as BaseView2

                // Likewise, only a GiftCardCallback screen is asked to confirm removing the goal
                // at this row.
                if (view is GiftCardCallback) {
                    view.confirmRemoveGoal(target.absoluteAdapterPosition)
                }
            }
        }
    }
}
