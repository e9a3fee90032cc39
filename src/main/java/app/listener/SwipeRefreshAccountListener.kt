/*
 * On a pull, it sets loadingPage and resets pagination to row 0 before calling loadCampaigns, so
 * the reload starts at the first row. It then clears the spinner, which is the binding's
 * txtEnquiry cast to SwipeRefreshLayout.
 */
package app.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BusinessListBinding
import app.ui.CampaignFragment

/**
 * The campaign list's pull-to-refresh (kind 2): reloads from the first row and stops the spinner.
 */
class SwipeRefreshAccountListener(
    private val binding: BusinessListBinding,
    private val kind: Int,
    private val fragment: CampaignFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadingPage = true
        fragment.pagination.currentRow = 0
        fragment.loadCampaigns()
        (binding.txtEnquiry as SwipeRefreshLayout).isRefreshing = false
    }
}
