package app.presenter

import app.api.InquiryApi
import app.request.InquiryStatusHandler
import app.request.InquiryStatusObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.inquiry.InquiryStatusRequest

/**
 * The request is serialized once. The string is signed, then sent encrypted as the body.
 */
class InquiryStatusFunction(private val presenter: InquiryPresenter, private val inquiryId: String, private val request: InquiryStatusRequest, private val token: String?) : (String) -> Unit {
    override fun invoke(tok : String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = InquiryCallback(presenter)
        val api = repository.apiClient.create(InquiryApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.signer
        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
        // inquiryId goes into both the signed URL and the updateStatus path argument. Keep them
        // equal when changing either.
        val url = "https://backend.example/app-admin/index.php/api/v-3/user/Inquiry/status/" + inquiryId
        val time = signer.timestamp()
        // The plain JSON is signed, while dataRequest carries its encrypted copy.
        val signature = signer.sign(tok, tokenOrEmpty, time, "PUT", url, jsonBody)
        val response = api.updateStatus(inquiryId, time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty), dataRequest).c(uh.a_2.a)
        val observed = qh.e_2(response, hh.a_2.a())
        val handler = InquiryStatusHandler(callback)
        qh.b_2(observed) { handler(it) }.a(InquiryStatusObserver(callback))
    }
}
