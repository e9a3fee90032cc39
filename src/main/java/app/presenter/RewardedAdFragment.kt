package app.presenter

import app.contracts.RepositoryPresenterContract
import app.request.PartnerApi
import app.rewards.RewardsBase
import app.view.PartnerView

/**
 * Holds a nullable view and a PartnerApi, and declares no members of its own.
 */
class RewardedAdFragment(
    private val view: PartnerView?,
    private val repository: PartnerApi
) : RepositoryPresenterContract, RewardsBase()
