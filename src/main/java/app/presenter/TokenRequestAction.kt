/*
 * Once given a string, asks the home repository for the partner name list with first argument 0
 * and PartnerNameCallback.
 */
package app.presenter

class TokenRequestAction(
    private val presenter: HomePresenter,
    private val token: String?,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val p = p1
        presenter.repository.fetchPartnerNameList(0, PartnerNameCallback(presenter), p, token ?: "")
    }
}
