/*
 * Loads a partner's details and coupons with two signed GET requests and hands the combined result
 * to BusinessDetailsCallback. Both requests share one timestamp and use the device id where other
 * actions use the OAuth token. The zip step pairs the two responses through
 * BusinessDetailsZipper2. Subscription happens on the IO scheduler and results are observed on the
 * main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.PartnerApi
import app.adapter.BiFunctionAdapter
import app.request.BusinessDetailsObserver2
import app.request.BusinessDetailsZipper2
import streams.ValueStream

internal class BusinessDetailAction(
    private val presenter: VoucherPresenter,
    private val businessId: String,
    private val latitude: Double,
    private val longitude: Double,
    private val deviceId: String
) : Function1<String, Unit> {

    override fun invoke(userId: String) {
        val repository = presenter.giftCardRepository
        val callback = BusinessDetailsCallback(presenter)
        val api = repository.networkProvider.create(PartnerApi::class.java)
        val signer = repository.cryptoLibrary
        // The single timestamp is sent with both requests and signed into both signatures, so each
        // header matches its own signature.
        val timestamp = signer.timestamp()
        // The coordinates are interpolated with Kotlin's Double toString, so lat 1.5 and long 2.0
        // with id 42 give "details/42?type=businesses&lati=1.5&long=2.0". This is the exact string
        // that gets signed.
        val query = "?type=businesses&lati=$latitude&long=$longitude"
        val detailsUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/details/$businessId$query"
        // GET requests have no body, so an empty string is signed in the body position.
        val detailsSignature = signer.sign(userId, deviceId, timestamp, "GET", detailsUrl, "")
        // The coupons URL has no query part, unlike the details URL.
        val couponsUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/coupons/" + businessId
        val couponsSignature = signer.sign(userId, deviceId, timestamp, "GET", couponsUrl, "")
        // The encoded ids are computed once and reused for both requests.
        val encodedUserId = signer.encode(userId)
        val encodedDeviceId = signer.encode(deviceId)
        // details and coupons are requested together and merged into one result
        val source = ValueStream.zip(
            api.getPartnerDetails(
                businessId,
                timestamp.toString(),
                detailsSignature,
                encodedUserId,
                encodedDeviceId,
                "businesses",
                latitude,
                longitude
            ),
            api.getPartnerCoupons(
                businessId,
                timestamp.toString(),
                couponsSignature,
                encodedUserId,
                encodedDeviceId
            ),
            BiFunctionAdapter(2, BusinessDetailsZipper2)
        ).subscribeOn(Schedulers.io())
        val observed = source.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(BusinessDetailsObserver2(callback))
    }

}
