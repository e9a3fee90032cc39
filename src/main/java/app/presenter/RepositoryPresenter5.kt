/*
 * Presenter for the lucky wheel contract, holding the BaseSpinView and NetworkCryptoHolder
 * repository given at construction. It adds no behaviour of its own.
 */
package app.presenter

import app.contract.LuckyWheelPresenter
import app.request.NetworkCryptoHolder
import app.rewards.RewardsBase
import app.view.BaseSpinView

class RepositoryPresenter5(
    val view: BaseSpinView,
    val repository: NetworkCryptoHolder
) : RewardsBase(), LuckyWheelPresenter {
}
