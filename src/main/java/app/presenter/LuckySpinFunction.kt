package app.presenter

import app.api.LuckySpinApi
import app.request.LuckySpinHandler
import app.request.LuckySpinObserver

/**
 * The token falls back to an empty string. A GET has no body, so an empty payload is signed.
 */
class LuckySpinFunction(private val presenter: LuckySpinPresenter, private val token: String?) : (String) -> Unit {
    override fun invoke(tok: String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = SpinCallback(presenter)
        val api = repository.apiClient.create(LuckySpinApi::class.java)
        val signer = repository.signer
        val time = signer.timestamp()
        // The signed method and URL are written out here, apart from the getLuckySpin call.
        val signature = signer.sign(tok, tokenOrEmpty, time, "GET", "https://backend.example/app-admin/index.php/api/v-3/user/LuckySpin", "")
        val response = api.getLuckySpin(time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty)).c(uh.a_2.a)
        val observed = qh.e_2(response, hh.a_2.a())
        val handler = LuckySpinHandler(callback)
        qh.b_2(observed) { handler(it) }.a(LuckySpinObserver(callback))
    }
}
