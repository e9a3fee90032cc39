/*
 * Feeds a ResponseObserver one input of each kind and checks the callback it reaches. A 201 calls
 * onSuccess with the body, and any other success code such as 200 gets the generic failure text. A
 * 401 calls onComplete, a 400 passes on the message parsed from the error body's JSON, and a
 * thrown error gives the generic text without its final full stop.
 */
package app.request

import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** The write calls' observer: 201 is success, 401 ends the session, else the server's message. */
class ResponseObserverTest {
    private val seen = mutableListOf<String>()
    private val callback = object : ResponseCallback {
        // Casts to BaseResponse, so a success must carry the parsed body.
        override fun onSuccess(data: Any) { seen += "success:" + (data as BaseResponse).message }
        override fun onError(message: String?) { seen += "error:$message" }
        // onComplete is labelled as session expiry because that is how the observer reports a 401.
        override fun onComplete() { seen += "session expired" }
    }
    private val json = "application/json".toMediaType()

    @Test
    fun routesEachStatus() {
        val observer = ResponseObserver(callback)
        observer.onSuccess(Response.success(201, BaseResponse(true, "Saved", null)))
        // A 200 is not 201, so it is treated as a failure even with a body.
        observer.onSuccess(Response.success(200, BaseResponse(true, "Saved", null)))
        observer.onSuccess(Response.error<BaseResponse>(401, "{}".toResponseBody(json)))
        observer.onSuccess(Response.error<BaseResponse>(400, """{"success":false,"message":"Bad image"}""".toResponseBody(json)))
        observer.onError(RuntimeException("offline"))
        // The whole list is compared, so both the order and the exact wording of each message
        // count.
        assertEquals(
            listOf(
                "success:Saved",
                "error:Request failed, Please try again.",
                "session expired",
                "error:Bad image",
                "error:Request failed, Please try again"
            ),
            seen
        )
    }
}
