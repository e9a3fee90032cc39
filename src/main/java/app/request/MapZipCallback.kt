package app.request

import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import gh.j_2
import ih.b_2

class MapZipCallback(view: app.presenter.MapZipCallback) : j_2<Any> {
    private val view: ResponseCallback<MapZipResponse> = view

    override fun c(d: b_2) {
    }

    override fun a(t: Any) {
        // There is no status check here, and each wrapped Response still carries its own code.
        val response = t as MapZipResponse
        view.onSuccess(response)
    }

    override fun onError(e: Throwable) {
        view.onError("Request failed, Please try again")
    }
}
