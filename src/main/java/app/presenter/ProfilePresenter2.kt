/*
 * Presenter holding a gift voucher repository and a ConsentView that must be assigned before use;
 * it declares no methods of its own.
 */
package app.presenter

import app.contract.ExperiencePresenterContract
import app.request.GiftVoucherRepository
import app.rewards.RewardsBase
import app.view.ConsentView

class ProfilePresenter2(val repository:GiftVoucherRepository) : RewardsBase(),ExperiencePresenterContract {
    lateinit var view: ConsentView
}
