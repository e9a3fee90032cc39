/*
 * Presenter that pairs a CouponView with NetworkDependencies, inheriting behavior from
 * RewardsBase.
 */
package app.presenter

import app.contract.GiftContract
import app.request.NetworkDependencies
import app.rewards.RewardsBase
import ui.view.CouponView

class GiftPresenter(
    val view: CouponView,
    val repository: NetworkDependencies
) : RewardsBase(), GiftContract
