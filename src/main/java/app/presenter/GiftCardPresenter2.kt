/*
 * Redeems a gift card for a checkout view. After a connectivity check it shows loading, logs a
 * buy_gift analytics event and asks the user data source for an access token. Inside that token
 * callback it serializes the request to JSON, encrypts it, signs a PUT over the plain JSON and the
 * redeem URL, and sends it on the IO scheduler. The result is observed on the main thread and
 * handed through MessageObserver to GiftBuyCallback, which is built on this presenter.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import app.api.GiftCardApi
import app.contract.GiftCardContract
import app.crypto.signing.RequestSigner
import app.request.MessageObserver
import app.request.OffersRepository
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import views.CheckoutGiftView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.GiftCardTransactionRequest

class GiftCardPresenter2(
    val view: CheckoutGiftView,
    val repository: OffersRepository,
    val userRepository: ProfileRepository
) : RewardsBase(),
    GiftCardContract {

    override fun redeemGiftCard(typeRedeem: String, gReq: GiftCardTransactionRequest) {
        // Offline, the dialog appears only while the view is active, and the method returns before
        // loading is shown, so there is nothing to hide.
        if (!NetworkUtils.isNetworkAvailable(view.requireViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
            return
        }

        view.showLoading(true)

        val analytics = FirebaseAnalytics.getInstance(view.requireViewContext())
        val bundle = Bundle()
        bundle.putString("value", "gift_voucher")
        analytics.logEvent("buy_gift", bundle)


        val context = view.requireViewContext()
        val userToken = AppUtils.getUserToken(context)

        // The lambda receives the access token and captures the stored user token read above; a
        // missing user token becomes an empty string for both signing and sending.
        userDataSource.queryUserName { accessToken ->
            val secondaryToken = userToken ?: ""
            val callback = GiftBuyCallback(this)
            val api = repository.networkCacheProvider.create(GiftCardApi::class.java)
            val jsonBody = Gson().toJson(gReq)
            // The body travels encrypted, the signature covers the plain JSON
            val dataRequest = JsonDataRequest(RequestSigner.encryptAes(jsonBody))
            val url = "https://api.example/admin/index.php/api/v-3/user/GiftCards/redeem/" + typeRedeem
            // One expiry value is both signed and sent as text, and typeRedeem goes into both the
            // signed URL and the call, so the signature and the request agree.
            val expiry = RequestSigner.expiryMillis()
            val signedHeader = RequestSigner.signRequest(accessToken, secondaryToken, expiry, "PUT", url, jsonBody)
            val singleApi = api.redeemGiftCard(
                typeRedeem,
                expiry.toString(),
                signedHeader,
                RequestSigner.encryptAes(accessToken),
                RequestSigner.encryptAes(secondaryToken),
                dataRequest
            ).subscribeOn(Schedulers.io())
            val mainThreadScheduler = AndroidSchedulers.mainThread()
            val mainThreadObs = singleApi.observeOn(mainThreadScheduler)
            mainThreadObs.subscribe(MessageObserver(callback))
        }
    }
}
