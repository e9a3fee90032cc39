package app.request

import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.volt.VoltAuthResponse

class VoltAuthObserver(
    val callback: ResponseCallback
) : gh.j_2<rp.b0_2<*>> {
    /**
     * The body is a VoltAuthResponse passed on without decryption. Only a 200 counts, and a 401 is
     * reported as a plain error.
     */
    override fun a(t: rp.b0_2<*>) {
        val statusCode = t.a.d
        val data: VoltAuthResponse? = t.b as VoltAuthResponse?
        if (statusCode == 200 && data != null) {
            callback.onSuccess(data)
        } else {
            callback.onError("Request failed, Please try again")
        }

    }

    override fun c(d: ih.b_2) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
