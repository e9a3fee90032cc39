/*
 * Presenter holding an inquiry repository and a referral repository for a DialogView; view is
 * lateinit and must be assigned before use.
 */
package app.presenter

import app.contract.ReferralPresenterContract
import app.request.InquiryRepository
import app.request.ReferralRepository
import app.rewards.RewardsBase
import app.view.DialogView

class RepositoryPresenter6(
    val repository: InquiryRepository,
    private val repositoryRefer: ReferralRepository,
) : RewardsBase(), ReferralPresenterContract {

    lateinit var view: DialogView
}
