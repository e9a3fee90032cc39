/*
 * Presenter for the instant gift card screen, holding the GiftCardFollower repository that
 * GiftCardFollowFunction calls and a lateinit view that is set before use.
 */
package app.presenter

import app.contract.InstantGiftCardPresenter
import app.request.GiftCardFollower
import app.rewards.RewardsBase
import app.view.GiftCardCheckListener

class GiftCardListPresenter(
    val repository: GiftCardFollower
) : RewardsBase(), InstantGiftCardPresenter {

    lateinit var view: GiftCardCheckListener
}
