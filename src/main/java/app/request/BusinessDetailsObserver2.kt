package app.request

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.jsonPojo.zip.BusinessDetailsResponseZip
import com.obroren.daali.model.BranchModel
import com.obroren.daali.model.BusinessCouponModel
import com.obroren.daali.model.BusinessDetailsDataModel
import com.obroren.daali.model.BusinessGiftModel
import com.obroren.daali.model.BusinessModel
import ef.ResponseCallback
import gh.j_2
import ih.b_2
import te.a_2

/**
 * Joins a details response and a coupon response. Success needs both non-null with code 200, and a
 * 401 is judged on the details response alone.
 */
class BusinessDetailsObserver2(private val callback: ResponseCallback): j_2<BusinessDetailsResponseZip> {
    override fun c(d: b_2) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun a(t: BusinessDetailsResponseZip) {
        val branches = ArrayList<BranchModel>()
        val coupons = ArrayList<BusinessCouponModel>()
        val categories = ArrayList<BusinessGiftModel>()

        if (t.detailsResponse != null && t.detailsResponse.a.d == 200 && t.couponResponse != null && t.couponResponse.a.d == 200) {
            var businessData: BusinessModel? = null

            if (t.detailsResponse.a.d == 200) {
                val cls = object : a_2<RecordResponse<BusinessModel?>>() {}.b
                val response = t.detailsResponse.b?.getDecryptData<Any>(cls)

                // If decryption gives another type, businessData stays null and success is still
                // reported.
                if (response is RecordResponse<*>) {
                    businessData = response.records as? BusinessModel
                }
            }

            if (t.couponResponse.a.d == 200) {
                val cls = object : a_2<RecordResponseList<BusinessCouponModel>?>() {}.b
                val response = t.couponResponse.b?.getDecryptData<Any>(cls)

                if (response is RecordResponseList<*>) {
                    // Relies on the unchecked cast allowed above; element types are not checked at
                    // this point.
                    coupons.addAll(response.records as MutableList<BusinessCouponModel>)
                }
            }

            // Branches and categories are always empty here, and the fourth argument is always
            // null.
            callback.onSuccess(BusinessDetailsDataModel(businessData, branches, coupons, null, categories))
        } else if (t.detailsResponse != null && t.detailsResponse.a.d == 401) {
            callback.onUnauthorized()
        } else {
            callback.onError("Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
