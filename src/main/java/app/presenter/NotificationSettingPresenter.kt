/*
 * Presenter joining a NotificationView with a ServiceRequestFactory, with behavior inherited from
 * RewardsBase.
 */
package app.presenter

import app.contract.NotificationContract
import app.request.ServiceRequestFactory
import app.rewards.RewardsBase
import ui.view.NotificationView

class NotificationSettingPresenter(
    val view: NotificationView,
    val repository: ServiceRequestFactory
) : RewardsBase(), NotificationContract
