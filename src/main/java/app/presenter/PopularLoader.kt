/*
 * Loads one page of popular records in a category once a nonce arrives; a null optionalValue is
 * sent as an empty string, and RecordsCallback is given the page number.
 */
package app.presenter

class PopularLoader(
    private val presenter: ProfilePresenter2,
    private val category: String,
    private val page: Int,
    private val optionalValue: String?,
) :
    Function1<String, Unit> {
    override fun invoke(nonce: String) {
        presenter.repository.loadRecordInfo(
            "popular", category, page, nonce,
            optionalValue ?: "", RecordsCallback(presenter, page)
        )
    }
}
