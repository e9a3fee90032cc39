/*
 * Merges four list responses into one HomeDataModel and hands it to the loader's searchView:
 * businesses, click-to-earn, gift cards and campaigns. It consumes a zipped HomeDataZipResponse,
 * and nothing is decoded unless all four responses have code 200. Each body is decrypted with
 * getDecryptData into a RecordResponseList. Its records fill a list and its pagination total fills
 * the matching count. On failure, only the business response's code decides the outcome: a 401
 * ends with onComplete, anything else with onError.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.zip.HomeDataZipResponse
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.InstantGiftCardModel

class HomeDataResponseFunction(
    private val loader: HomeDataLoader
) : (HomeDataZipResponse) -> Unit {

    /**
     * A null response makes code() null, which is not 200, so a missing response counts as a
     * failure.
     */
    override fun invoke(zipResponse: HomeDataZipResponse) {
        val businessesSuccess = zipResponse.businessListResponse?.code() == 200
        val clickToEarnSuccess = zipResponse.clickToEarnListResponse?.code() == 200
        val giftCardsSuccess = zipResponse.giftCardListResponse?.code() == 200
        val campaignSuccess = zipResponse.campaignListResponse?.code() == 200

        // Example: codes 200, 200, 200 and 500 give false, so the else branch runs even though
        // three lists arrived.
        val allRequestsSucceeded =
            businessesSuccess && clickToEarnSuccess && giftCardsSuccess && campaignSuccess
        if (allRequestsSucceeded) {

            val businesses = ArrayList<BusinessModel>()
            val campaigns = ArrayList<CampaignModel>()
            val giftCards = ArrayList<InstantGiftCardModel>()
            val clickToEarns = ArrayList<BusinessModel>()

            // A count stays 0 and its list stays empty when decryption yields something other than
            // a RecordResponseList.
            var businessesSize = 0
            var campaignsSize = 0
            var giftCardsSize = 0
            var clickToEarnsSize = 0

            // Business List Response
            if (zipResponse.businessListResponse?.code() == 200) {
                val typeToken1 = object : TypeToken<RecordResponseList<BusinessModel>>() {}
                val businessBaseResponse = zipResponse.businessListResponse?.body() as BaseResponse?
                val businessData =
                    businessBaseResponse?.getDecryptData(typeToken1.type)
                if (businessData is RecordResponseList<*>) {
                    // The count is read from pagination.total and not from records.size, so the
                    // two may differ.
                    businessesSize = businessData.pagination.total
                    businesses.addAll(businessData.records as MutableList<BusinessModel>)
                }
            }

            // Click to Earn List Response
            if (zipResponse.clickToEarnListResponse?.code() == 200) {
                // Click-to-earn entries decode as BusinessModel, the same element type as the
                // business list.
                val typeToken4 = object : TypeToken<RecordResponseList<BusinessModel>>() {}
                val clickToEarnBaseResponse = zipResponse.clickToEarnListResponse?.body() as BaseResponse?
                val clickToEarnData =
                    clickToEarnBaseResponse?.getDecryptData(typeToken4.type)
                if (clickToEarnData is RecordResponseList<*>) {
                    clickToEarnsSize = clickToEarnData.pagination.total
                    clickToEarns.addAll(clickToEarnData.records as MutableList<BusinessModel>)
                }
            }

            // Gift Card List Response
            if (zipResponse.giftCardListResponse?.code() == 200) {
                val typeToken2 = object : TypeToken<RecordResponseList<InstantGiftCardModel>>() {}
                val giftCardBaseResponse = zipResponse.giftCardListResponse?.body() as BaseResponse?
                val giftCardData =
                    giftCardBaseResponse?.getDecryptData(typeToken2.type)
                if (giftCardData is RecordResponseList<*>) {
                    giftCardsSize = giftCardData.pagination.total
                    giftCards.addAll(giftCardData.records as MutableList<InstantGiftCardModel>)
                }
            }

            // Campaign List Response
            if (zipResponse.campaignListResponse?.code() == 200) {
                val typeToken3 = object : TypeToken<RecordResponseList<CampaignModel>>() {}
                val campaignBaseResponse = zipResponse.campaignListResponse?.body() as BaseResponse?
                val campaignData =
                    campaignBaseResponse?.getDecryptData(typeToken3.type)
                if (campaignData is RecordResponseList<*>) {
                    campaignsSize = campaignData.pagination.total
                    campaigns.addAll(campaignData.records as MutableList<CampaignModel>)
                }
            }
            // If searchView is null the merged result is dropped without any callback.
            loader.searchView?.onSuccess(
                data = HomeDataModel(
                    businessesList = businesses,
                    clickToEarnList = clickToEarns,
                    campaignList = campaigns,
                    giftCardList = giftCards,
                    giftCartTotalCount = giftCardsSize,
                    campaignTotalCount = campaignsSize,
                    businessesTotalCount = businessesSize,
                    clickToEarnTotalCount = clickToEarnsSize
                )
            )
        } else {
            // Only the business response is checked for 401; a 401 on any of the other three leads
            // to onError.
            val is401Unauthorized = zipResponse.businessListResponse?.code() == 401

            if (is401Unauthorized) {
                // A 401 ends the load with onComplete and no error message.
                loader.searchView?.onComplete()
            } else {
                loader.searchView?.onError("Request failed, Please try again")
            }
        }
    }
}
