/*
 * Combines five wallet-related responses into one DealVoucherModel for the loader's callback. When
 * every status is 200, each body is decrypted into a RecordResponseList of its model type and its
 * records are copied into a fresh list. Otherwise the result shrinks to onComplete or onError. The
 * callback is read from the handler at call time, so a null callback drops the result with no
 * report.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.zip.VoucherTransZipResponse
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.model.VoucherTransModel
import reflect.TypeToken

class OnWalletDataResponseRef(private val handler: HomeDataLoader): Function1<VoucherTransZipResponse, Unit> {
    /**
     * The record casts are unchecked: element types are not verified, so a wrong model would
     * surface only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: VoucherTransZipResponse) {
        // Wallet data is delivered only when all five requests returned 200
        if (response.giftListResponse?.code() == 200 &&
            response.popularListResponse?.code() == 200 &&
            response.experienceListDataResponse?.code() == 200 &&
            response.dealsDataResponse?.code() == 200 &&
            response.purchasedDataResponse?.code() == 200
        ) {
            // A body that is null or decrypts to something other than RecordResponseList leaves
            // its list empty instead of failing the whole result.
            val businessGiftList = ArrayList<BusinessGiftTransModel>()
            val popularList = ArrayList<GiftVoucherTransModel>()
            val experienceList = ArrayList<GiftVoucherTransModel>()
            val dealList = ArrayList<VoucherTransModel>()
            val purchasedList = ArrayList<PurchasedGiftCardModel>()
            if (response.giftListResponse?.code() == 200) {
                val type = object : TypeToken<RecordResponseList<BusinessGiftTransModel>>() {}.type
                val data = (response.giftListResponse?.body() as BaseResponse?)?.getDecryptData(type)
                if (data is RecordResponseList<*>) {
                    // addAll copies the record references into this list, so the model does not
                    // hold the decrypted list itself.
                    businessGiftList.addAll(data.records as MutableList<BusinessGiftTransModel>)
                }
            }
            if (response.popularListResponse?.code() == 200) {
                val type2 = object : TypeToken<RecordResponseList<GiftVoucherTransModel>>() {}.type
                val data = (response.popularListResponse?.body() as BaseResponse?)?.getDecryptData(type2)
                if (data is RecordResponseList<*>) {
                    popularList.addAll(data.records as MutableList<GiftVoucherTransModel>)
                }
            }
            if (response.experienceListDataResponse?.code() == 200) {
                val type3 = object : TypeToken<RecordResponseList<GiftVoucherTransModel>>() {}.type
                val data = (response.experienceListDataResponse?.body() as BaseResponse?)?.getDecryptData(type3)
                if (data is RecordResponseList<*>) {
                    experienceList.addAll(data.records as MutableList<GiftVoucherTransModel>)
                }
            }
            if (response.dealsDataResponse?.code() == 200) {
                val type4 = object : TypeToken<RecordResponseList<VoucherTransModel>>() {}.type
                val data = (response.dealsDataResponse?.body() as BaseResponse?)?.getDecryptData(type4)
                if (data is RecordResponseList<*>) {
                    dealList.addAll(data.records as MutableList<VoucherTransModel>)
                }
            }
            if (response.purchasedDataResponse?.code() == 200) {
                val type4 = object : TypeToken<RecordResponseList<PurchasedGiftCardModel>>() {}.type
                val data = (response.purchasedDataResponse?.body() as BaseResponse?)?.getDecryptData(type4)
                if (data is RecordResponseList<*>) {
                    purchasedList.addAll(data.records as MutableList<PurchasedGiftCardModel>)
                }
            }
            // Argument order is gift, popular, experience, purchased, then deals, which differs
            // from the order in which the responses are read.
            handler.callback?.onSuccess(
                DealVoucherModel(businessGiftList, popularList, experienceList, purchasedList, dealList)
            )
            return
        }
        // Only the popular list's status decides between onComplete and onError; e.g. popular 401
        // with gift 500 gives onComplete, while popular 200 with gift 500 gives onError.
        val callback = handler.callback
        // A missing popular response gives a null code, which matches neither 200 nor 401, so it
        // reports onError.
        if (response.popularListResponse?.code() == 401) {
            callback?.onComplete()
        } else {
            callback?.onError("Request failed, Please try again")
        }
    }
}
