/*
 * Holder of the data that MainActivity and its tabs share. Each field is a MutableLiveData that
 * one side posts into and the others observe, so a tab sees a value set elsewhere without loading
 * it again. The lists and their total counts are separate streams, posted and observed
 * independently of each other.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.UserDb
import com.obroren.daali.database.rewards.RewardDb
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.ReferModel

/**
 * What MainActivity shares with its tabs (activityViewModels()): the points balance, the stored
 * user, the home data lists with their total counts, and the referral data.
 */
class CardViewModel : ViewModel() {
    /**
     * Nullable, so observers of the balance must handle a null value as well as a RewardDb.
     */
    val balance = MutableLiveData<RewardDb?>()
    val profile = MutableLiveData<UserDb>()

    val businesses = MutableLiveData<List<BusinessModel>>()
    val clickToEarn = MutableLiveData<List<BusinessModel>>()
    val campaigns = MutableLiveData<List<CampaignModel>>()
    val giftCards = MutableLiveData<List<InstantGiftCardModel>>()

    val businessesTotalCount = MutableLiveData<Int>()
    val clickToEarnTotalCount = MutableLiveData<Int>()
    val campaignTotalCount = MutableLiveData<Int>()
    val giftCardTotalCount = MutableLiveData<Int>()

    val refer = MutableLiveData<ReferModel>()

    /** MainActivity's names for the same data. */
    val rewardDetail get() = balance
    val businessesList get() = businesses
    val clickToEarnList get() = clickToEarn
    val campaignList get() = campaigns
    val giftCardList get() = giftCards

    /** GiftCardFragment's name for the stored user. */
    val userProfile get() = profile
}
