/*
 * Marks the first item of a non-empty list as selected and shows it in ItemListPresenter's view;
 * an empty list does nothing, and a first element that is not a ListItem makes the cast throw.
 */
package app.presenter

import app.model.ListItem

class SelectItemAction(private val presenter: ItemListPresenter) : (List<*>) -> Unit {
    private val markSelected: Boolean = true

    override fun invoke(it: List<*>) {
        if (it.isNotEmpty()) {
            val item = it.first() as ListItem
            item.selected = markSelected
            presenter.view.showSelectedItem(item)
        }
    }
}
