/*
 * Requests the next page of card transactions once the list is scrolled to its end.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.NetworkUtils

class PaginationScrollListener(private val owner: CardTransactionsFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Loads only at the last item, with pages left, none loading and a network connection. For
        // example, with numRows 3, rows 0 and 1 advance, and row 2 stops.
        if (owner.linearLayoutManager.findLastCompletelyVisibleItemPosition() >= owner.linearLayoutManager.getItemCount() - 1 && owner.pagination.currentRow < owner.pagination.numRows - 1 && !owner.isLoading && NetworkUtils.isConnected(recyclerView.context)) {
            if (!owner.isLoading) {
                owner.transactionAdapter.showLoading()
            }
            owner.isLoading = true
            owner.pagination.currentRow++
            owner.loadTransactions()
        }
    }
}
