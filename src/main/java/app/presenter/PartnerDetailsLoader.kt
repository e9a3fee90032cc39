/*
 * Loads everything shown for one partner in a single step. Five GET requests (details, coupons,
 * branches, offers and gift cards) are each signed over their own URL, started together through
 * RxSingle.zip and combined by BusinessDetailsZipper. All five share one timestamp and one pair of
 * encrypted client and device ids. BusinessDetailsObserver delivers the combined result to
 * BusinessDetailsCallback2 on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.PartnerApi
import app.crypto.signing.RequestSigner
import app.functions.ZipFunction
import app.request.BusinessDetailsObserver
import app.request.BusinessDetailsZipper
import app.reactive.RxSingle

/**
 * Loads a partner's details, coupons, branches, offers and gift cards in parallel,
 * each with its own signature, and combines the five results for [BusinessDetailsCallback2].
 */
class PartnerDetailsLoader(
    private val presenter: VoucherPresenter,
    private val businessId: String,
    private val latitude: Double,
    private val longitude: Double,
    private val deviceId: String
) : (String) -> Unit {

    override fun invoke(clientId: String) {
        val homeDataLoader = presenter.giftCardRepository
        val callback = BusinessDetailsCallback2(presenter)
        val api = homeDataLoader.networkProvider.create(PartnerApi::class.java)
        // One timestamp serves all five signatures and is sent with every request, so each signed
        // value matches the one that is sent.
        val timestamp = RequestSigner.timestamp()
        // The query is built from the Double coordinates as Kotlin prints them. Latitude 24.5 and
        // longitude 46.25 give ?type=businesses&lati=24.5&long=46.25. getPartnerDetails receives
        // the same type and coordinates, so a change on one side needs the same change on the
        // other.
        val detailsQuery = "?type=businesses&lati=$latitude&long=$longitude"
        val detailsUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/details/$businessId$detailsQuery"
        val detailsSignature = RequestSigner.sign(clientId, deviceId, timestamp, "GET", detailsUrl, "")
        // The branches signature includes the coordinates but not the type parameter, matching the
        // arguments that getPartnerBranches receives.
        val branchesQuery = "?lati=$latitude&long=$longitude"
        val branchesUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/branches/$businessId$branchesQuery"
        val branchesSignature = RequestSigner.sign(clientId, deviceId, timestamp, "GET", branchesUrl, "")
        val offersUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/offers/" + businessId
        val offersSignature = RequestSigner.sign(clientId, deviceId, timestamp, "GET", offersUrl, "")
        val couponsUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/coupons/" + businessId
        val couponsSignature = RequestSigner.sign(clientId, deviceId, timestamp, "GET", couponsUrl, "")
        val giftCardsUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/gift_cards/" + businessId
        val giftCardsSignature = RequestSigner.sign(clientId, deviceId, timestamp, "GET", giftCardsUrl, "")
        // The ids are encrypted once and reused by all five calls.
        val encryptedClientId = RequestSigner.encrypt(clientId)
        val encryptedDeviceId = RequestSigner.encrypt(deviceId)
        // The sources are passed in the order details, coupons, branches, offers, gift cards,
        // which differs from the order in which the signatures are built.
        val subscribed = RxSingle.zip(
            api.getPartnerDetails(
                businessId,
                timestamp.toString(),
                detailsSignature,
                encryptedClientId,
                encryptedDeviceId,
                "businesses",
                latitude,
                longitude
            ),
            api.getPartnerCoupons(businessId, timestamp.toString(), couponsSignature, encryptedClientId, encryptedDeviceId),
            api.getPartnerBranches(
                businessId,
                timestamp.toString(),
                branchesSignature,
                encryptedClientId,
                encryptedDeviceId,
                latitude,
                longitude
            ),
            api.getPartnerOffers(businessId, timestamp.toString(), offersSignature, encryptedClientId, encryptedDeviceId),
            api.getPartnerGiftCards(businessId, timestamp.toString(), giftCardsSignature, encryptedClientId, encryptedDeviceId),
            ZipFunction(1, BusinessDetailsZipper.INSTANCE)
        ).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(BusinessDetailsObserver(callback))
    }
}
