/*
 * Pairs a PartnerView with a PartnerRepository as public properties, extending RewardsBase and
 * implementing RepositoryPresenterContract, with no members of its own.
 */
package app.presenter

import app.contracts.RepositoryPresenterContract
import app.request.PartnerRepository
import app.rewards.RewardsBase
import app.view.PartnerView
import app.request.PartnerApi

class RewardedAdFragment(
    val view: PartnerView,
    val repository: PartnerRepository
) : RepositoryPresenterContract, RewardsBase()
