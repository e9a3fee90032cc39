package app.presenter

import app.view.ItemListView

/**
 * The presenter SelectItemAction reports to; it reads only the view.
 */
class ItemListPresenter {
    /** Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException. */
    lateinit var view: ItemListView
}
