/*
 * Holds a CampaignListPresenter and an AuthService as public properties; it extends RewardsBase
 * and implements PinCodePresenter without adding members.
 */
package app.presenter

import app.contract.PinCodePresenter
import app.request.AuthService
import app.rewards.RewardsBase
import views.CampaignListPresenter

class ProfileRepositoryHolder(val presenter: CampaignListPresenter, val repository: AuthService) :
    RewardsBase(), PinCodePresenter
