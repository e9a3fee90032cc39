/*
 * Turns clicks into one of four actions chosen by type. Types 0 and 1 pass a row position to a
 * callback, and types 2 and 3 clear a search box and reload. What target and holder mean changes
 * with each type, and each cast throws ClassCastException if the caller paired them differently.
 * Any other type does nothing.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obroren.daali.databinding.FragmentGiftCardBinding
import app.ui.BusinessListFragment
import app.ui.GiftCardFragment
import app.binding.AutocompleteBinding
import app.callback.BalloonView
import app.callback.BaseView2
import app.callback.BusinessCallback

// Shared click listener; [type] picks the action, [target] and [holder] carry what it works on.
class DelegatingClickListener(
    private val target: Any, private val type: Int,
    private val holder: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val callback = target as BaseView2
                val cardHolder = holder as InstantGiftCardViewHolder2
                // A callback that is not a BusinessCallback ignores the click without any error;
                // type 1 below follows the same pattern with BalloonView.
                if (callback is BusinessCallback) {
                    callback.onGiftCardClick(cardHolder.absoluteAdapterPosition)
                }
            }
            1 -> {
                val callback = target as BaseView2
                val taskHolder = holder as SurveyTaskViewHolder
                if (callback is BalloonView) {
                    callback.onItemClick(taskHolder.absoluteAdapterPosition)
                }
            }

            2 -> {

                val fragment = target as GiftCardFragment
                val mBinding = holder as FragmentGiftCardBinding

                // Only a non-empty term triggers work, so tapping clear on an empty box causes no
                // refresh.
                if (fragment.searchTerm.isNotEmpty()) {
                    fragment.searchTerm = ""
                    mBinding.header.searchInput.setText("")
                    mBinding.header.searchInput.clearFocus()
                    fragment.onRefresh(true)
                }

            }
            // The roles are reversed compared with type 2: target is the binding and holder is the
            // fragment.
            3 -> {
                val search =
                    target as AutocompleteBinding

                val fragment = holder as BusinessListFragment


                search.searchBar.let { v ->
                    if (v.txtSearch?.text?.isNotEmpty() == true) {
                        v.txtSearch?.text?.clear()
                        fragment.loadBusinesses(isLoadMore = false, isLoaderEnabled = true)
                    }
                }
            }
            else -> {
            }
        }
    }


}
