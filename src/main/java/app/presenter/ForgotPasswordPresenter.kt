/*
 * Checks the identifier typed for a password reset and, when the network is up, sends a signed,
 * encrypted forget-password request. The lateinit view must be assigned before
 * requestPasswordReset runs, since every branch reads it. Results come back through an inline
 * ResponseCallback, wrapped in CreatedResponseObserver2, which clears loading and then either
 * opens the reset-code screen or shows the error message.
 */
package app.presenter

import app.api.AuthApi
import app.contract.ForgotPasswordContract
import app.request.AuthService
import app.request.CreatedResponseObserver2
import app.rewards.RewardsBase
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.auth.ForgotPasswordRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import app.callbacks.ResponseCallback
import app.rx.AndroidSchedulers
import app.rx.Schedulers
import app.utils.AppUtils
import app.utils.NetworkUtils
import app.utils.StringUtils
import app.view.ForgotPasswordView

class ForgotPasswordPresenter(val repository: AuthService) : RewardsBase(),
    ForgotPasswordContract {


    lateinit var view: ForgotPasswordView

    /** The auth service, as ForgotPasswordFragment names it. */
    val authService: AuthService get() = repository

    override fun requestPasswordReset(input: String, isEmail: Boolean) {
        // An empty input stops here with a field error chosen by isEmail, and no request is made.
        if (StringUtils.isEmpty(input)) {
            if (isEmail)
                view.showEmailError()
            else
                view.showPhoneError()
        } else {
            if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {
                view.setLoading(true)
                // If no device id is available, an empty string is sent in its place.
                val deviceId = AppUtils.getDeviceId(view.getViewContext()) ?: ""
                val callback = object : ResponseCallback {
                    override fun onSuccess(obj: Any) {
                        view.setLoading(false)
                        view.showResetCodeScreen()
                    }

                    override fun onError(errorMessage: String?) {
                        view.setLoading(false)
                        view.showRequestError(errorMessage)
                    }

                    override fun onComplete() {
                        view.setLoading(false)
                    }

                }
                val api = repository.networkProvider.create(AuthApi::class.java)
                val auth = repository.cryptoLibrary
                val t = auth.expiryMillis()
                val response = if (isEmail) ForgotPasswordRequest(
                    "", input, deviceId
                ) else {
                    ForgotPasswordRequest(
                        input, "", deviceId
                    )
                }

                val dataJson = Gson().toJson(response)
                val data = auth.encryptAes(dataJson)
                val request = JsonDataRequest(data)
                // The endpoint's last path segment names the kind of identifier sent
                val params = if (isEmail) "email" else "phone_num"
                val url =
                    "https://api.example/admin/index.php/api/v-3/user/Auth/forget_password/" + params
                // signPayloadRsa, unlike the token-based actions, takes only the time value,
                // method, URL and plain JSON; the same params segment is passed to forgetPassword,
                // so the call matches the signed URL.
                val signature = auth.signPayloadRsa(
                    t,
                    "PUT",
                    url,
                    dataJson
                )

                val observable = api.forgetPassword(params, t.toString(), signature, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                
                    observable.subscribe(CreatedResponseObserver2(callback))

            } else {
                // Without a network, loading is never switched on, and the dialog appears only
                // while the view is active.
                if (view.isActive())
                    NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        }
    }
}
