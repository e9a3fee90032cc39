package app.presenter

import app.api.AccountApi
import app.listeners.CallbackDispatcher
import app.request.PaymentSheetBankAccountCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.account.DeleteCardRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest

/**
 * Hides an account with a signed PUT. The body is encrypted, and the result goes to
 * AccountVisibilityObserver along with attempt.
 */
class DeleteCardAction(
    private val presenter: AccountsPresenter,
    private val cardRequest: DeleteCardRequest,
    private val token: String?,
    private val attempt: Int
) : (String) -> Unit {

    override fun invoke(base: String) {
        // A null token becomes an empty string in both the signature and the header.
        val tokenValue = token ?: ""
        val apiService = presenter.repository.retrofit.b(AccountApi::class.java)
        // The same JSON string is encrypted as the body and signed as params, so the signature
        // covers the plaintext.
        val jsonBody = Gson().toJson(cardRequest)
        val request = JsonDataRequest(presenter.repository.cryptoLibrary.encryptAes(jsonBody))
        // Expiry here is in milliseconds.
        val expiresAt = presenter.repository.cryptoLibrary.expiryMillis()
        val signature = presenter.repository.cryptoLibrary.signRequest(
            base = base, token = tokenValue, expiresAt = expiresAt,
            method = "PUT", url = "https://api.example/admin/index.php/api/v-3/user/Accounts/hide",
            params = jsonBody
        )
        val call = apiService.hideAccount(
            expiresAt.toString(),
            signature,
            presenter.repository.cryptoLibrary.encryptAes(base),
            presenter.repository.cryptoLibrary.encryptAes(tokenValue),
            request
        )
        qh.b_2(
            qh.e_2(
                qh.a_2(CallbackDispatcher(1, call)).c(uh.a_2.a),
                hh.a_2.a()
            ), PaymentSheetBankAccountCallback(IgnoreErrorAction, 7)
        ).a(
            AccountVisibilityObserver(presenter, attempt)
        )
    }

}
