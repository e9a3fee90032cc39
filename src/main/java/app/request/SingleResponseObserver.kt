/*
 * Bridges a Retrofit response into a SingleEmitter. A 201 with a body emits the body's message as
 * a String, or an empty string when that message is null. Every other outcome emits a Throwable
 * whose message is the parsed ErrorResponse message or a fixed text. Downstream code therefore
 * sees a single success type and a single error type.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleEmitter

class SingleResponseObserver(private val emitter: SingleEmitter<Any>) :
    SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        // This is an unchecked cast, so a value that is not a Retrofit Response fails here with a
        // ClassCastException.
        val response: Response<BaseResponse?> = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body() as BaseResponse?
        when {
            body != null && code == 201 -> {
                emitter.onSuccess(body.message ?: "")
            }
            else -> {
                when {
                    // A 401 is not passed on as its own signal. It becomes the same fixed-message
                    // error as any other failure without a parsed message.
                    code == 401 -> {
                        emitter.onError(Throwable("Request failed, Please try again"))
                    }
                    else -> {
                        val errorBody = response.errorBody()

                        if (errorBody != null) {
                            val type = SubmitErrorToken().type
                            val errorResponse =
                                try { com.google.gson.Gson().fromJson<ErrorResponse>(errorBody.string(), type) } catch (e: Exception) { null }
                            emitter.onError(
                                Throwable(
                                    errorResponse?.message ?: "Request failed, Please try again"
                                )
                            )

                        } else {
                            emitter.onError(Throwable("Request failed, Please try again"))
                        }
                    }
                }
            }
        }
    }

    /**
     * The original Throwable is dropped, so downstream code sees only the fixed message and not
     * the cause.
     */
    override fun onError(e: Throwable) {
        emitter.onError(Throwable("Request failed, Please try again"))
    }

}
