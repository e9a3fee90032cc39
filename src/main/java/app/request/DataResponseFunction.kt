/*
 * Handles a gift-voucher list response for the callback held by GiftVoucherRepository, used as a
 * plain Kotlin function. A null response does nothing. Status 200 with a body is decrypted into a
 * RecordResponseList and passed to onSuccess. A 401 calls onComplete. Other failures report the
 * parsed error message or a fixed fallback. Each report goes through receiver.callback?, so
 * nothing is reported while that callback is null.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import retrofit2.Response

class DataResponseFunction(private val receiver: GiftVoucherRepository):
    (Response<*>?) -> Unit {
    override fun invoke(obj: Response<*>?)
    {
        obj?.let {
            val retCode = it.code()
            val retData = obj.body() as BaseResponse?
            if (retData != null && retCode == 200) {
                val listType = GiftVoucherListType().type
                val voucherList = retData.getDecryptData(listType)
                // A decrypted value of any other type is treated as a failure, even though the
                // status was 200.
                if (voucherList is RecordResponseList<*>) {
                    receiver.callback?.onSuccess(voucherList)
                }else{
                    receiver.callback?.onError("Request failed, Please try again")
                }
            } else {
                if (retCode == 401) {
                    receiver.callback?.onComplete()
                } else {
                    // The run block covers responses that have no error body at all.
                    it.errorBody()?.let { errorBody ->
                        val errorData = try { Gson().fromJson<ErrorResponse>(errorBody.string(), GiftVoucherErrorType().type) } catch (e: Exception) { null }
                        receiver.callback?.onError(errorData?.message ?: "Request failed, Please try again")
                    } ?: run {
                        receiver.callback?.onError("Request failed, Please try again")
                    }
                }
            }
        }
    }
}
