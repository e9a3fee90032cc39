/*
 * Once given a string, asks the business repository for the partner name list with first argument
 * 1 and BusinessCampaignMergeCallback.
 */
package app.presenter

class AltTokenRequestAction(
    private val presenter: AccountsPresenter,
    private val token: String?,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val p = p1
        presenter.businessRepository.fetchPartnerNameList(1, BusinessCampaignMergeCallback(presenter), p, token ?: "")
    }
}
