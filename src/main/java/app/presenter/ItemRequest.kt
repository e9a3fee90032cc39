/*
 * Forwards its secret and the query, with null read as empty, to searchFaqs with a RecordCallback.
 */
package app.presenter

class ItemRequest(private val presenter: PermissionCheckPresenter, private val query: String?) : (String) -> Unit {

    private val prefix: String = ""

    override operator fun invoke(secret: String) {
        presenter.repository.searchFaqs(RecordCallback(presenter), prefix, secret, query ?: "")
    }
}
