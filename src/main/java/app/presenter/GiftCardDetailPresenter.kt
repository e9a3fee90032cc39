/*
 * Presenter for the statement screen, holding a GiftCardFollower repository and a lateinit view
 * that must be assigned before it is read.
 */
package app.presenter

import app.contract.StatementPresenter
import app.request.GiftCardFollower
import app.rewards.RewardsBase
import app.view.StatementView

class GiftCardDetailPresenter(
    val repository: GiftCardFollower
) : RewardsBase(), StatementPresenter {

    lateinit var view: StatementView
}
