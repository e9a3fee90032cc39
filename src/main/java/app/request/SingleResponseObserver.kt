package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import gh.i_2
import gh.j_2
import ih.b_2
import retrofit2.Response

/**
 * Every outcome goes to emitter, and there is no separate unauthorized path.
 */
class SingleResponseObserver(private val emitter: i_2<Any>) :
    j_2<Any> {

    override fun c(d: b_2) {
    }

    override fun a(t: Any) {
        val response: Response<BaseResponse?> = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body()
        when {
            body != null && code == 201 -> {
                // A null message is sent as an empty string, never as null.
                emitter.b(body.message ?: "")
            }
            else -> {
                when {
                    code == 401 -> {
                        // A 401 carries only the generic message, with nothing to tell it apart
                        // from other failures.
                        emitter.a(Throwable("Request failed, Please try again"))
                    }
                    else -> {
                        val errorBody = response.errorBody()

                        if (errorBody != null) {
                            val type = SubmitErrorToken().type
                            val errorResponse =
                                com.google.gson.Gson().fromJson<ErrorResponse>(errorBody.string(), type)
                            // The server's message wins when present. An empty body or a missing
                            // message uses the generic text.
                            emitter.a(
                                Throwable(
                                    errorResponse?.message ?: "Request failed, Please try again"
                                )
                            )

                        } else {
                            emitter.a(Throwable("Request failed, Please try again"))
                        }
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        emitter.a(Throwable("Request failed, Please try again"))
    }

}
