/*
 * Handles an inquiry list response. A 200 with a body is decoded through getDecryptData with the
 * InquiryListResponseType token, and the view gets onSuccess only when the result is an
 * InquiryResponseList. A result of any other type is reported as a failure. A 401 calls
 * onUnauthorized. Other statuses report the ErrorResponse message from the error body or a fixed
 * text, and errors reaching onError always get the fixed text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.InquiryCallback2
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class InquiryListCallback(view: InquiryCallback2) : SingleObserver<Any> {

    private val view: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body() as BaseResponse?
        if (body != null && code == 200) {
            val type = InquiryListResponseType().type
            val responseList = body.getDecryptData(type = type)

            // If the decoded value is null or of another type, the is check sends it to onError
            // instead of failing with a cast exception.
            if (responseList is InquiryResponseList) {
                view.onSuccess(responseList)

            } else {
                view.onError("Request failed, Please try again")
            }

        } else {
            if (code == 401) {
                view.onUnauthorized()

            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody != null) {
                    val type = ReportErrorToken().type
                    val errorResponse = try {
                        Gson().fromJson<ErrorResponse?>(errorBody.string(), type)
                    } catch (e: Exception) {
                        null
                    }
                    errorResponse?.message ?: "Request failed, Please try again."
                } else {
                    "Request failed, Please try again."
                }
                view.onError(errorMsg)

            }
        }
    }

    override fun onError(e: Throwable) {
        view.onError("Request failed, Please try again")
    }

}
