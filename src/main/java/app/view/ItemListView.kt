/*
 * Contract through which the presenter hands the screen the item that was selected, for the screen
 * to show.
 */
package app.view

import app.callbacks.BaseView2
import app.model.ListItem

/**
 * The view of app.presenter.ItemListPresenter: SelectItemAction shows the item it selected.
 */
interface ItemListView : BaseView2 {
    fun showSelectedItem(item: ListItem)
}
