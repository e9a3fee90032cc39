/*
 * Dispatches a click to one of four handlers chosen by kind, each casting target and payload to
 * the types it expects; a kind outside 0 to 3 does nothing, and mismatched types throw
 * ClassCastException.
 */
package app.ui.listeners

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.obroren.daali.model.InquiryReplyModel
import app.ui.adapter.SearchResultsAdapter
import app.adapter.UserGoalViewHolder
import app.callbacks.BaseView2
import app.view.ConsentView
import app.view.InquiryReplyView
import app.view.GiftCardCallback
import app.view.HomeDataView

/** Handles clicks for several unrelated views; [kind] selects the handler. */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 runs the payload listener with the clicked view and then dismisses the
            // Snackbar.
            0 -> with(target as Snackbar) {
                val action = payload as View.OnClickListener
                action.onClick(v)
                dismiss()
            }

            1 -> {
                val view = target as HomeDataView
                val holder = payload as SearchResultsAdapter.BusinessViewHolder
                // absoluteAdapterPosition may be RecyclerView.NO_POSITION, which is -1, and that
                // value is passed on unchanged.
                val pos = holder.absoluteAdapterPosition
                view.onBusinessToggle(pos, holder.favouriteToggle.isChecked())
            }

            2 -> with(target as InquiryReplyModel) {
                val view = payload as BaseView2
                // The image address is imagePath followed by image, and it opens only when image
                // is non-empty and the payload is an InquiryReplyView.
                if (!image.isNullOrEmpty() && view is InquiryReplyView) {
                    val url = imagePath + image
                    view.openImage(url)
                }
            }

            3 -> {
                val view = target as BaseView2
                val holder = payload as UserGoalViewHolder
                // A view that is both ConsentView and GiftCardCallback opens voucher details;
                // other BaseView2 types are ignored.
                if (view is ConsentView) view.openVoucherDetails(holder.absoluteAdapterPosition)
                else if (view is GiftCardCallback) view.openGoalDetails(holder.absoluteAdapterPosition)
            }

            else -> {}
        }
    }
}
