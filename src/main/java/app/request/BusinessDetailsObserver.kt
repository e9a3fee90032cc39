/*
 * Takes a zipped bundle of five responses (details, branches, offer, coupons, gift cards) and
 * checks that all five are present with HTTP 200. Only then does it decode each body through
 * getDecryptData, each with its own TypeToken, and build one BusinessDetailsDataModel for the
 * callback. A part that fails to decode or cast leaves its field null or its list empty; it does
 * not fail the whole result. When the bundle is incomplete, only the details response's status
 * decides between onUnauthorized and a generic error.
 */
package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import com.obroren.daali.model.BranchModel
import com.obroren.daali.model.BusinessCouponModel
import com.obroren.daali.model.BusinessDetailsDataModel
import com.obroren.daali.model.BusinessGiftModel
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.BusinessOffer
import app.presenter.BusinessDetailsCallback2
import io.reactivex.rxjava3.core.SingleObserver
import ih.Disposable

class BusinessDetailsObserver(private val callback: BusinessDetailsCallback2) :
    SingleObserver<BusinessDetailsResponseZip> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(data: BusinessDetailsResponseZip) {
        val detailsResponse = data.detailsResponse
        val branchResponse = data.branchResponse
        val offersResponse = data.offersResponse
        val couponResponse = data.couponResponse
        val giftCardResponse = data.giftCardResponse
        // All five parts must pass together; for example, codes 200, 200, 500, 200, 200 skip
        // decoding entirely and fall through to the branches below.
        if (detailsResponse != null && detailsResponse.raw().code == 200
            && branchResponse != null && branchResponse.raw().code == 200
            && offersResponse != null && offersResponse.raw().code == 200
            && couponResponse != null && couponResponse.raw().code == 200
            && giftCardResponse != null && giftCardResponse.raw().code == 200
        ) {
            var businessModel: BusinessModel? = null
            // The lists start empty, so a part that is missing or cannot be decoded gives an empty
            // list in the final model rather than null.
            var branchModelList: MutableList<BranchModel> = mutableListOf()
            var offer: BusinessOffer? = null
            val couponList: MutableList<BusinessCouponModel> = mutableListOf()
            val giftCardMutable: MutableList<BusinessGiftModel> = mutableListOf()
            //business model
            if (detailsResponse.raw().code == 200) {
                val typeToken = BusinessListType()
                val baseResponse = detailsResponse.body()

                // The body may be null and the decoded shape may not match; the safe casts on the
                // next line then leave businessModel null instead of throwing.
                val decryptDetails = baseResponse?.getDecryptData(typeToken.type)
                businessModel = (decryptDetails as? RecordResponse<*>)?.records as? BusinessModel
            }
            //branch list
            if (branchResponse.raw().code == 200) {
                val typeToken = BranchListResponseType()
                val baseResponse = branchResponse.body()
                val decryptBranchList = baseResponse?.getDecryptData(typeToken.type)
                // Only a RecordResponseList result is read; any other value leaves the branch list
                // empty.
                val branchResponseList = decryptBranchList as? RecordResponseList<*>
                if (branchResponseList != null) {
                    branchModelList.addAll(branchResponseList.records as MutableList<BranchModel>)
                }
            }
            //business offer
            if (offersResponse.raw().code == 200) {
                val typeToken = BusinessOfferRecordToken()
                val baseResponse = offersResponse.body()
                val decryptOffer = baseResponse?.getDecryptData(typeToken.type)
                // Same decode-and-safe-cast pattern as the business model, so a mismatch leaves
                // offer null.
                offer = (decryptOffer as? RecordResponse<*>)?.records as? BusinessOffer
            }
            //coupon list
            if (couponResponse.raw().code == 200) {
                val typeToken = BusinessCouponListToken()
                val baseResponse = couponResponse.body()
                val decryptCoupon = baseResponse?.getDecryptData(typeToken.type)
                // A result that is not a RecordResponseList adds nothing, leaving couponList
                // empty.
                val couponResponseList = decryptCoupon as? RecordResponseList<*>
                if (couponResponseList != null) {
                    couponList.addAll(couponResponseList.records as MutableList<BusinessCouponModel>)
                }
            }
            //gift card list
            if (giftCardResponse.raw().code == 200) {
                val typeToken = GiftCardListType()
                val baseResponse = giftCardResponse.body()
                val decryptData = baseResponse?.getDecryptData(typeToken.type)
                // The gift-card body is decoded with GiftCardListType's type; a non-list result
                // leaves giftCardMutable empty.
                val giftRecordList = decryptData as? RecordResponseList<*>
                if (giftRecordList != null) {
                    val giftList = giftRecordList.records as MutableList<BusinessGiftModel>
                    giftCardMutable.addAll(giftList)
                }
            }

            // The model gets a nullable business and offer plus three non-null lists, any of which
            // may be empty.
            val businessDataModel = BusinessDetailsDataModel(
                businessModel,
                branchModelList,
                couponList,
                offer,
                giftCardMutable
            )

            callback.onSuccess(businessDataModel)
            return
        } else if (detailsResponse?.raw()?.code == 401) {
            callback.onUnauthorized()
            return
        } else {
            callback.onError("Request failed, Please try again")
        }
    }

    /**
     * Stream errors get the same fixed message as a failed status check, and the throwable is
     * discarded.
     */
    override fun onError(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
