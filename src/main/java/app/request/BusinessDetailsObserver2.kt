/*
 * Turns a zipped pair of business-details and coupon responses into one BusinessDetailsDataModel
 * for a ResponseCallback. Both responses must be present with code 200. Then the details body is
 * decoded into a BusinessModel and the coupon body into a coupon list, and the callback gets a
 * single onSuccess. A 401 on the details response goes to onUnauthorized. Any other outcome, and
 * any upstream error, goes to onError with a fixed message.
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
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.google.gson.reflect.TypeToken
import ef.ResponseCallback

class BusinessDetailsObserver2(private val callback: ResponseCallback): SingleObserver<BusinessDetailsResponseZip> {
    /**
     * The Disposable is not kept, so nothing here can cancel the request.
     */
    override fun onSubscribe(d: Disposable) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: BusinessDetailsResponseZip) {
        val branches = ArrayList<BranchModel>()
        val coupons = ArrayList<BusinessCouponModel>()
        val categories = ArrayList<BusinessGiftModel>()

        // Example: details 200 with coupons 404 fails this test. Details is not 401, so it reaches
        // the fixed error, and no partial model is sent.
        if (t.detailsResponse != null && t.detailsResponse.code() == 200 && t.couponResponse != null && t.couponResponse.code() == 200) {
            var businessData: BusinessModel? = null

            if (t.detailsResponse.code() == 200) {
                val cls = object : TypeToken<RecordResponse<BusinessModel?>>() {}.type
                val response = t.detailsResponse.body()?.getDecryptData(cls)

                if (response is RecordResponse<*>) {
                    // The safe cast leaves businessData null when records hold another type, and
                    // success is still reported.
                    businessData = response.records as? BusinessModel
                }
            }

            if (t.couponResponse.code() == 200) {
                val cls = object : TypeToken<RecordResponseList<BusinessCouponModel>?>() {}.type
                val response = t.couponResponse.body()?.getDecryptData(cls)

                if (response is RecordResponseList<*>) {
                    coupons.addAll(response.records as MutableList<BusinessCouponModel>)
                }
            }

            callback.onSuccess(BusinessDetailsDataModel(businessData, branches, coupons, null, categories))
        } else if (t.detailsResponse != null && t.detailsResponse.code() == 401) {
            callback.onUnauthorized()
        } else {
            callback.onError("Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
