/*
 * Combines five zipped responses into one VoucherDataModel for receiver.rewardsView. The reward,
 * popular, experience and goal responses must all be 200, or the whole result is reported as a
 * failure. Deals is optional, and a failure there only leaves the business list empty. Each body
 * is decrypted against its own type token and copied into a fresh list, and anything that does not
 * decrypt to the expected wrapper is skipped without notice. If rewardsView is null, no outcome is
 * delivered.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.zip.OffersDataZipResponse
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel
import com.obroren.daali.model.UserGoalModel
import com.obroren.daali.model.VoucherDataModel
import java.lang.reflect.Type

class OffersDataResponseHandler(private val receiver: HomeDataLoader) :
    Function1<OffersDataZipResponse, Unit> {
    override fun invoke(response: OffersDataZipResponse) {
        // A null response makes ?.code() null, which fails the comparison, so a missing part
        // counts as a failure.
        if (response.rewardDataResponse?.code() == 200 &&
            response.popularListResponse?.code() == 200 &&
            response.experienceListDataResponse?.code() == 200 &&
            response.goalListResponse?.code() == 200
        ) {
            var businessList: ArrayList<BusinessVoucherModel> = arrayListOf()
            var popularList: ArrayList<GiftVoucherModel> = arrayListOf()
            var experienceList: ArrayList<GiftVoucherModel> = arrayListOf()
            var goalList: ArrayList<UserGoalModel> = arrayListOf()
            // Default reward with zero balances and an empty lastUpdated, kept when the reward
            // body does not decrypt to a RewardModel.
            var rewardModel = RewardModel(totalBalance = 0F,availableBalance = 0F,lastUpdated = "")

            // Deals is outside the gate above: a non-200 here just leaves businessList empty.
            if (response.dealsDataResponse?.code() == 200) {
                val type = BusinessVoucherListType().type
                val decryptData: Any? = response.dealsDataResponse?.body()?.getDecryptData(type)
                if (decryptData is RecordResponseList<*>) {
                    // The cast is unchecked, so records holding other element types are only
                    // caught when the lists are read later.
                    val data: MutableList<BusinessVoucherModel> =
                        decryptData.records as MutableList<BusinessVoucherModel>
                    businessList.addAll(data)
                }
            }

            // The popular and experience lists share one token, since both decrypt to a record
            // list of GiftVoucherModel.
            val type: Type = GiftVoucherListResponseType().type

            if (response.popularListResponse?.code() == 200) {
                val decryptData: Any? = response.popularListResponse?.body()?.getDecryptData(type)
                if (decryptData is RecordResponseList<*>) {
                    val data: MutableList<GiftVoucherModel> =
                        decryptData.records as MutableList<GiftVoucherModel>
                    popularList.addAll(data)
                }
            }
            if (response.experienceListDataResponse?.code() == 200) {
                val decryptData: Any? =
                    response.experienceListDataResponse?.body()?.getDecryptData(type)
                if (decryptData is RecordResponseList<*>) {
                    val data: MutableList<GiftVoucherModel> =
                        decryptData.records as MutableList<GiftVoucherModel>
                    experienceList.addAll(data)
                }
            }

            if (response.goalListResponse?.code() == 200) {
                val goalType: Type = UserGoalListResponseType().type
                val decryptData: Any? = response.goalListResponse?.body()?.getDecryptData(goalType)
                if (decryptData is RecordResponseList<*>) {
                    val data: MutableList<UserGoalModel> =
                        decryptData.records as MutableList<UserGoalModel>
                    goalList.addAll(data)
                }
            }


            if (response.rewardDataResponse?.code() == 200) {
                val graphDataType = RewardRecordToken2().type
                val decryptData: Any? = response.rewardDataResponse?.body()?.getDecryptData(graphDataType)
                if (decryptData is RecordResponse<*>) {
                    val data: RewardModel? =
                        (decryptData.records as? RewardModel)
                    if (data != null) {
                        rewardModel = data
                    }
                }
            }


            receiver.rewardsView?.onSuccess(
                VoucherDataModel(
                    voucherList = businessList,
                    popularList = popularList,
                    experienceList = experienceList,
                    goalList = goalList,
                    reward = rewardModel

                )
            )
        } else {
            // Only the popular response is checked for 401; for example, goal at 401 with popular
            // at 200 reports onError instead of onComplete.
            if (response.popularListResponse?.code() == 401) {
                receiver.rewardsView?.onComplete()
            } else {
                receiver.rewardsView?.onError("Request failed, Please try again")
            }
        }
    }

}
