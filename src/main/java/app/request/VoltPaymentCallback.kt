/*
 * Passes a payment result to VoltPaymentCallback2, where only code 201 with a non-null body counts
 * as success.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.obroren.daali.jsonPojo.volt.VoltPaymentResponse
import app.presenter.VoltPaymentCallback2

class VoltPaymentCallback(
    private val callback: VoltPaymentCallback2
) : SingleObserver<Any> {

   override fun onSubscribe(d: Disposable) {
       // no-op
   }

   @Suppress("UNCHECKED_CAST")
   override fun onSuccess(t: Any) {

      val apiResponse = t as rp.b0_2<VoltPaymentResponse>
      val httpCode = apiResponse.code()
      val body = apiResponse.body()

      // Every other case, 401 included, gets the same fixed failure message, and no error body is
      // read.
      if (httpCode == 201 && body != null) {
          callback.onSuccess(body)
      }
      else {
          callback.onFailure("Request failed, Please try again")
      }
   }

   /**
    * Stream errors get the same message as bad status codes.
    */
   override fun onError(e: Throwable) {
       callback.onFailure("Request failed, Please try again")
   }

}
