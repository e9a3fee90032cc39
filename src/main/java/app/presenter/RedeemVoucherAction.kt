/*
 * Redeems a gift voucher once invoke receives a token, using the same signing and encryption steps
 * as the other token actions. The prepared RedeemVoucherRequest is serialised with Gson and passed
 * through encryptAes into a JsonDataRequest. The token and device id are also encrypted for the
 * call, with a null userId becoming an empty string. signRequest gets the plain token, the device
 * id, the time value, PUT, the redeem URL and the plain JSON, and the response reaches a
 * PermissionCallback through CreateMessageCallback.
 */
package app.presenter

import app.api.GiftVoucherApi
import app.request.CreateMessageCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.offer.RedeemVoucherRequest
import app.rx.AndroidSchedulers
import app.rx.Schedulers

class RedeemVoucherAction(
    private val presenter: VoucherPurchasePresenter,
    private val request: RedeemVoucherRequest,
    private val userId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        with(presenter.repository) {
            val deviceId = userId ?: ""
            val callback = PermissionCallback(presenter)
            val api = networkProvider.create(GiftVoucherApi::class.java)
            val dataJson = Gson().toJson(request)
            val auth = cryptoLibrary
            val data = auth.encryptAes(dataJson)
            val cryptoKey = auth.encryptAes(token)
            val cryptoUserId = auth.encryptAes(deviceId)
            val dataRequest = JsonDataRequest(data)
            val t = auth.expiryMillis()
            val url =
                "https://api.example/admin/index.php/api/v-3/user/GiftVouchers/redeem"
            val signedData = auth.signRequest(
                token,
                deviceId,
                t,
                "PUT",
                url,
                dataJson
            )
            val observable = api.redeemVoucher(t.toString(), signedData, cryptoKey, cryptoUserId, dataRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            
                observable.subscribe(CreateMessageCallback(callback))
        }
    }
}
