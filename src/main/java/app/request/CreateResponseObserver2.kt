/*
 * Maps the result of a single RxJava create request onto a BalloonPointCallback. A 201 with a body
 * is success, a 401 goes to onUnauthorized, and any other status has its error body parsed with
 * Gson for a message. Transport failures and unparseable error bodies both end in the same fixed
 * retry text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.presenter.BalloonPointCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

internal class CreateResponseObserver2(
    private val callback: BalloonPointCallback
) : SingleObserver<Response<BaseResponse>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val responseCode = t.code()
        val successBody = t.body()
        when {
            // Branches are tested in order, so a 201 with a body wins; a 401 skips error-body
            // parsing entirely.
            successBody != null && responseCode == 201 -> callback.onSuccess(successBody)
            responseCode == 401 -> callback.onUnauthorized()

            else -> {
                // string() consumes the error body once; any exception from reading or parsing
                // yields null, and the fixed message is used.
                val errorResponse = t.errorBody()?.let {
                    val errorBodyType = object : TypeToken<ErrorResponse>() {}.type
                    try { Gson().fromJson(
                        it.string(),
                        errorBodyType
                    ) as ErrorResponse? } catch (e: Exception) { null }
                }
                callback.onError(
                    errorResponse?.message ?: "Request failed, Please try again"
                )
            }
        }
    }
}
