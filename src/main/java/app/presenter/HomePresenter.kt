package app.presenter

import app.contract.MainPresenterContract
import app.request.GiftCardFollower
import app.request.HomeDataLoader
import app.request.PartnerRepository
import app.request.ProfileRepository
import app.request.ReferralRepository
import app.rewards.RewardsBase
import app.model.ContactDao
import app.view.BusinessCallback

/**
 * userRepository is only a constructor parameter and is not stored, while profileRepository of the
 * same type is kept.
 */
class HomePresenter(
    val repository: PartnerRepository,
    val repositoryRefer: ReferralRepository,
    userRepository: ProfileRepository,
    val locationRepository: HomeDataLoader,
    val profileRepository: ProfileRepository,
    val giftCardRepository: GiftCardFollower
) : RewardsBase(), MainPresenterContract {

    lateinit var view: BusinessCallback

    /** Where the business list queues its requests: they run once the stored user name is read. */
    fun taskQueue(): ContactDao = userDataSource
}
