/*
 * Responds to pull-to-refresh for two list screens picked by mode: mode 0 casts owner and binding
 * to ExperienceListFragment and ExperienceListBinding, and other modes cast them to
 * GiftVoucherListFragment and RatingListBinding. Each branch starts a first-page load and then
 * clears the refresh indicator right away, without waiting for the load.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ListenerOwner
import app.binding.ExperienceListBinding
import app.binding.RatingListBinding

class ListRefreshListener(
    private val owner: ListenerOwner,
    private val binding: androidx.viewbinding.ViewBinding,
    private val mode: Int,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (mode) {
            0 -> {
                val fragment = owner as ExperienceListFragment
                val bindingItem = binding as ExperienceListBinding
                fragment.loadExperiences(false)
                bindingItem.swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                val fragment = owner as GiftVoucherListFragment
                val bindingItem = binding as RatingListBinding
                fragment.loadVouchers(false)
                (bindingItem.refreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
        }
    }

}
