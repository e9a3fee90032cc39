/*
 * Handles an instant-gift-card list response for a RecordListCallback4. A BaseResponse body with
 * status 200 is decrypted with InstantGiftCardListType. A RecordResponseList result is passed
 * whole to onSuccess. A 401 calls onComplete. Any other outcome ends in onError, with either the
 * message parsed by InstantGiftCardErrorType or a fixed fallback.
 */
package app.request

import app.presenter.RecordListCallback4
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class RecordListCallback(private val callback: RecordListCallback4) : SingleObserver<Any> {

  override fun onSuccess(data: Any) {
     val retData = data as Response<*>
     // Every branch that doesn't return sets this. The one onError call at the end uses it.
     val errorMsg: String
      val retCode = retData.code()
      val businessData = retData.body() as? BaseResponse
      if(businessData != null && retCode == 200){
          val listType = InstantGiftCardListType().type
          val instantGiftCardData = businessData.getDecryptData(listType)
        if(instantGiftCardData is RecordResponseList<*>){
            callback.onSuccess(instantGiftCardData)
            return
        }else{
           errorMsg ="Request failed, Please try again"
        }
      }else{
          if(retCode == 401){
              callback.onComplete()
              return
          }else{
              // If there is no error body, or parsing fails or gives a null message, the fixed
              // text is used.
              errorMsg = retData.errorBody()?.let { errorBody ->
                  val errorData = try { Gson().fromJson<ErrorResponse>(errorBody.string(), InstantGiftCardErrorType().type) } catch (e: Exception) { null }
                  errorData?.message?:"Request failed, Please try again"
              } ?: "Request failed, Please try again"
          }
      }
      callback.onError(errorMsg)
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
       callback.onError("Request failed, Please try again")
    }

}
