package app.presenter

import app.model.ListItem
import xh.w_2

class SelectItemAction(private val presenter: ItemListPresenter) : (List<*>) -> Unit {
    private val markSelected: Boolean = true

    override fun invoke(it: List<*>) {
        // An empty list is ignored, so nothing is marked or shown.
        if (it.isNotEmpty()) {
            val item = w_2.n1(it) as ListItem
            item.selected = markSelected
            presenter.view.showSelectedItem(item)
        }
    }
}
