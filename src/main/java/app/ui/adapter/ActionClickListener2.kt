/*
 * Routes a click to one of five actions chosen by targetKind. targetObject and callbackObject mean
 * different things for each code and are cast on every click, so a mismatched pair throws
 * ClassCastException. Codes 0 and 1 report a row's adapter position to a callback. Codes 2 and 3
 * clear a search box and reload if a search was active. Any other code publishes the transaction
 * filter sheet's state as a fragment result and closes the sheet.
 */
package app.ui.adapter

import android.view.View
import android.widget.AutoCompleteTextView
import app.adapter.AccountViewHolder
import app.binding.BusinessListBinding
import app.binding.InstantGiftCardBinding
import app.binding.ToolbarSearchBinding
import app.binding.TransactionFilterBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.CampaignFragment
import app.ui.InstantGiftCardFragment
import app.ui.TransactionFilterSheet
import com.google.gson.Gson
import com.obroren.daali.model.TransFilterModel
import app.callbacks.AccountActionCallback
import app.callbacks.PositionCallback

class ActionClickListener2(
    val targetObject: Any,
    val targetKind: Int,
    val callbackObject: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (targetKind) {
            0 -> {
                val callback = targetObject as PositionCallback
                val holder = callbackObject as VoucherSearchAdapter.PopularVoucherHolder
                // absoluteAdapterPosition is read at click time, so it gives the row's current
                // place rather than its place when it was bound.
                callback.onItemClicked(holder.absoluteAdapterPosition)
            }

            1 -> {
                val callback = targetObject as AccountActionCallback
                val holder = callbackObject as AccountViewHolder
                callback.confirmToggleHide(holder.absoluteAdapterPosition, holder.selected)
            }

            2 -> {
                val layout = targetObject as BusinessListBinding
                val fragment = callbackObject as CampaignFragment
                val toolbarSearchBinding = layout.layout as ToolbarSearchBinding
                // A null or empty search text makes the click do nothing.
                if ((toolbarSearchBinding.txtSearch as AutoCompleteTextView).text?.isNotEmpty() == true) {
                    (toolbarSearchBinding.txtSearch as AutoCompleteTextView).text.clear()
                    // loadingPage is set whenever text was cleared, even when no search was
                    // active.
                    fragment.loadingPage = true
                    if (fragment.searchActive) {
                        fragment.searchActive = false
                        // Paging restarts at row 0 so the unfiltered campaigns load from the top.
                        fragment.pagination.currentRow = 0
                        fragment.loadCampaigns()
                    }
                }
            }

            3 -> {
                val binding = targetObject as InstantGiftCardBinding
                val fragment = callbackObject as InstantGiftCardFragment
                if (binding.searchInput.text?.isNotEmpty() == true) {
                    binding.searchInput.text.clear()
                    // When searching is false, the field is only emptied and nothing is reloaded.
                    if (fragment.searching) {
                        fragment.searching = false
                        fragment.loadGiftCards(true)
                    }
                }
            }

            else -> {
                // Every code other than 0 to 3 reaches this branch.
                val binding = targetObject as TransactionFilterBinding
                val bottomSheet = callbackObject as TransactionFilterSheet
                val from = binding.spinner.selectedItem.toString()
                val text =
                    when {
                        // If neither of the first two options is checked, option 3's text is used
                        // whether or not it is checked.
                        binding.radioOption1.isChecked -> binding.radioOption1.text.toString()
                        binding.radioOption2.isChecked -> binding.radioOption2.text.toString()
                        else -> binding.radioOption3.text.toString()
                    }
                val dateCodes = bottomSheet.filter.from to bottomSheet.filter.to
                val search = binding.searchInput.text.toString()
                // The second field is always an empty string, and the date bounds are copied
                // unchanged from the sheet's current filter.
                val filterModel = TransFilterModel(from, "", text, dateCodes.first, dateCodes.second, search)
                val gson = Gson()
                val filterStr = gson.toJson(filterModel)
                // The JSON goes under "filter_data" for listeners on "requestKey", and it is set
                // before dismiss is called.
                bottomSheet.setFragmentResult("requestKey", bundleOf("filter_data" to filterStr))
                bottomSheet.dismiss()
            }
        }
    }
}
