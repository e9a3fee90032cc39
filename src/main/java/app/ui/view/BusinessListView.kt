package app.ui.view

import app.callbacks.BaseView2

/**
 * The business list (BusinessListFragment): the business and tag rows its adapters report.
 */
interface BusinessListView : BaseView2 {
    fun onItemClicked(position: Int)

    fun selectTag(item: Int)
}
