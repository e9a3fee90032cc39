/*
 * Redeems a voucher through a signed, encrypted PUT. It checks connectivity, turns on loading and
 * logs a buy_gift event, then queries the user name. In that callback it signs the JSON of the
 * request with the user value and the session token, sends it, and GiftPurchaseCallback receives
 * the reply on the main thread. PurchaseKeyCallback calls back into redeemVoucher with the point
 * type.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import app.api.VoucherApi
import app.rewards.RewardsBase
import app.contract.CheckoutPresenter
import app.crypto.signing.RequestSigner
import app.request.MessageResponseCallbackAlt
import app.request.ProfileRepository
import app.request.RequestRepository
import app.view.VoucherView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.VoucherTransactionRequest
import app.utils.AppUtils
import app.utils.NetworkUtils

class VoucherRedeemAction(
    override val view: VoucherView,
    override val repository: RequestRepository,
    val userRepository: ProfileRepository,
) : RewardsBase(), CheckoutPresenter {

    override fun redeemVoucher(redeemType: String, request: VoucherTransactionRequest?) { val c1 = this
        // When offline, it returns before setting loading, and the dialog appears only for an
        // active view.
        if (!NetworkUtils.isNetworkAvailable(c1.view.getViewContext())) {
            if (c1.view.isActive())
                NetworkUtils.showNoInternetDialog(c1.view.getViewContext())
            return
        }
        c1.view.setLoading(true)

        FirebaseAnalytics.getInstance(c1.view.getViewContext())
            .logEvent("buy_gift", Bundle().apply { putString("value", "gift_voucher") })

        // Read on the calling thread before the lookup and captured by the lambda; a null token
        // becomes an empty string.
        val s = AppUtils.getSessionToken(c1.view.getViewContext())
        c1.userDataSource.queryUserName { user ->
            val encPin = user
            val encSession = s ?: ""
            val c3 = GiftPurchaseCallback(c1)
            // A null request serializes to the JSON text null, which is then encrypted and signed
            // like any other body.
            val body = Gson().toJson(request)
            val base64 = RequestSigner.encryptAes(body)
            val payload = JsonDataRequest(base64)
            // redeemType ends the path and is also passed to redeem, so the point type from
            // PurchaseKeyCallback appears in both the signed path and the call.
            val apiPath = "https://api.example/admin/index.php/api/v-3/user/Vouchers/redeem/$redeemType"
            val expiry = RequestSigner.expiryMillis()
            // Signed over the plain body with the same expiry that is sent as a string in the
            // request.
            val userId = RequestSigner.signRequest(encPin, encSession, expiry, "PUT", apiPath, body)
                    c1.repository.networkProvider.create(VoucherApi::class.java).redeem(
                        redeemType,
                        expiry.toString(),
                        userId,
                        RequestSigner.encryptAes(encPin),
                        RequestSigner.encryptAes(encSession),
                        payload,
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MessageResponseCallbackAlt(c3))
        }
    }
}
