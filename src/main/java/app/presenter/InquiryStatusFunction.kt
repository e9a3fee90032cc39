/*
 * Sends a signed, encrypted PUT that updates an inquiry's status, and reports the result through
 * InquiryStatusCallback on the main thread. The id is used twice: it is appended to the signed URL
 * and passed to updateInquiryStatus.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InquiryApi
import app.request.CreatedOrUnauthorizedObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.inquiry.InquiryStatusRequest

class InquiryStatusFunction(private val presenter: InquiryPresenter, private val inquiryId: String, private val request: InquiryStatusRequest, private val token: String?) : (String) -> Unit {
    override fun invoke(tok : String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = InquiryStatusCallback(presenter)
        val api = repository.networkProvider.create(InquiryApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
        // For inquiryId "42" the signed URL ends in 42, so the signature covers the concrete path.
        val url = "https://backend.example/app-admin/index.php/api/v-3/user/Inquiry/status/" + inquiryId
        val time = signer.timestamp()
        val signature = signer.sign(tok, tokenOrEmpty, time, "PUT", url, jsonBody)
        // Network work runs on the io scheduler, and the next line moves delivery to the main
        // thread.
        val response = api.updateInquiryStatus(inquiryId, time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty), dataRequest).subscribeOn(Schedulers.io())
        val observed = response.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }
}
