/*
 * Routes a click to one of five behaviours, chosen by the integer action given at construction,
 * and casts target and payload to the types that action expects. Actions 0 to 2 send the clicked
 * holder's adapter position to a listener or callback. Action 3 and any other value clear a search
 * field and may reload a list. Whoever creates the listener must pair each action with a matching
 * target and payload, or the casts throw ClassCastException when the view is clicked.
 */
package app.ui.adapter

import android.view.View
import app.adapter.AccountViewHolder
import app.adapter.ReviewUsViewHolder
import app.adapter.SurveyOptionViewHolder
import app.binding.ExperienceListBinding
import app.binding.RatingListBinding
import app.binding.SearchBarBinding
import app.ui.ExperienceListFragment
import app.ui.GiftVoucherListFragment
import app.callback.AccountActionCallback
import app.callback.BaseView2

class ActionClickListener3(
    val target: Any?,
    val action: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val adapter = target as SurveyOptionAdapter
                val holder = payload as SurveyOptionViewHolder
                // absoluteAdapterPosition is read at click time, not bind time, so it reflects
                // where the holder sits now; it is RecyclerView.NO_POSITION (-1) if the holder is
                // no longer attached to the adapter.
                adapter.listener
                    .onOptionSelected(holder.absoluteAdapterPosition)
            }
            1 -> {
                val callback = target as AccountActionCallback
                val holder = payload as AccountViewHolder
                callback.reconnectAccount(holder.absoluteAdapterPosition)
            }

            2 -> {
                val callback = target as BaseView2
                val holder = payload as ReviewUsViewHolder
                // The cast only requires BaseView2; the delete is sent only when the same object
                // also implements AccountActionCallback, otherwise the click does nothing.
                if (callback is AccountActionCallback)
                    callback.deleteTransaction(holder.absoluteAdapterPosition)
            }
            3 -> {
                val binding = target as ExperienceListBinding
                val fragment = payload as ExperienceListFragment
                // A null or empty query does nothing, so a click on an already empty field
                // triggers no load.
                binding.searchBar.txtSearch.text?.also {
                    if (it.isNotEmpty()) {
                        binding.searchBar.txtSearch.text?.clear()
                        // The list reloads only if a search had been submitted, so clearing
                        // unsubmitted text costs no load; the flag is reset before
                        // loadExperiences(false) runs.
                        if (fragment.searchSubmitted) {
                            fragment.searchSubmitted = false
                            fragment.loadExperiences(false)
                        }
                    }
                }
            }
            else -> {
                // Every action value not matched above lands here, so any unknown code is handled
                // as the voucher list's clear-search click.
                val binding = target as RatingListBinding
                val fragment = payload as GiftVoucherListFragment
                (binding.ratingView as SearchBarBinding).also {
                    it.txtSearch.text?.also { _ ->
                        if (it.txtSearch.text.isNotEmpty()) {
                            it.txtSearch.text!!.clear()
                            // This mirrors action 3, with reachedEnd in place of searchSubmitted:
                            // loadVouchers(false) runs only when the flag was set.
                            if (fragment.reachedEnd) {
                                fragment.reachedEnd = false
                                fragment.loadVouchers(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
