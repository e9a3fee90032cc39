/*
 * Loads one page of "experience" records for a user through the presenter's repository. It passes
 * the key, the message as the second key (empty when null) and a RecordListCallback5 bound to the
 * same page.
 */
package app.presenter

class ExperienceFunction(
    private val presenter: ProfilePresenter2,
    private val userId: String,
    private val page: Int,
    private val message: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val branchId = message.orEmpty()

        presenter.repository.loadRecordInfo(
            "experience",
            userId,
            page,
            key,
            branchId,
            RecordListCallback5(presenter, page)
        )
    }
}
