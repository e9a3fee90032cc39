package app.request

import com.obroren.daali.jsonPojo.volt.VoltPaymentResponse
import app.presenter.VoltPaymentCallback2

/**
 * There is no 401 branch, so an unauthorized response is reported as the generic failure.
 */
class VoltPaymentCallback(
    private val callback: VoltPaymentCallback2
) : gh.j_2<Any> {

   override fun c(d: ih.b_2) {
       // no-op
   }

   @Suppress("UNCHECKED_CAST")
   override fun a(t: Any) {

      val apiResponse = t as rp.b0_2<VoltPaymentResponse>
      val httpCode = apiResponse.a.d
      val body = apiResponse.b

      // Success needs both 201 and a body. Any other status gives the generic failure.
      if (httpCode == 201 && body != null) {
          callback.onSuccess(body)
      }
      else {
          callback.onFailure("Request failed, Please try again")
      }
   }

   override fun onError(e: Throwable) {
       callback.onFailure("Request failed, Please try again")
   }

}
