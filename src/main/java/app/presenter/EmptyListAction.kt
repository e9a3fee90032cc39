/*
 * Shows the view's empty state for an empty list and hides it for any non-empty list.
 */
package app.presenter

internal class EmptyListAction(private val presenter: LocationPresenter) :
    Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        if (list.isNotEmpty()) {
            presenter.view.hideEmptyState()
        } else {
            presenter.view.showEmptyState()
        }
    }
}
