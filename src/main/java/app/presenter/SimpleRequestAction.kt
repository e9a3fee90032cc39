/*
 * Once an account id arrives, searches FAQs with the request key and the channel; a null channel
 * becomes an empty string.
 */
package app.presenter

class SimpleRequestAction(
        val presenter: RepositoryPresenter6,
        val requestKey: String,
        val peakdchanneL: String?
) : (String) -> Unit {
    override fun invoke(accountId: String) {
        presenter.repository.searchFaqs(RecordListCallback6(presenter), requestKey, accountId, peakdchanneL
                ?: "")
    }
}
