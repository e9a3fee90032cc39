/*
 * Requests refer info with the base string and token, sending a null token as empty.
 */
package app.presenter

class ProviderSearchAction(
    private val owner: HomePresenter,
    private val token: String?
) : (String) -> Unit {

    override fun invoke(base: String) {
        owner.repositoryRefer.loadReferInfo(0, ReferCodeCallback2(owner), base, token ?: "")
    }

}
