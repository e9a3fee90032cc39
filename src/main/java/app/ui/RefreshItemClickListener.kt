/*
 * Any item click reloads the business list without the loader, whichever position was clicked.
 */
package app.ui

import android.view.View
import android.widget.AdapterView

class RefreshItemClickListener(val fragment: BusinessListFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.loadBusinesses(isLoadMore = false, isLoaderEnabled = false)
    }

}
