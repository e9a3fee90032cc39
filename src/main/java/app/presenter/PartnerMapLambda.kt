/*
 * Loads the partner map and the partner name list as two signed GETs issued together and zipped
 * into one result. Both requests share one timestamp, user id and token, but each carries its own
 * signature. MapZipFunction combines the two replies, and the combined value reaches a
 * MapZipCallback on the main thread. Because of the zip, the callback receives a combined value
 * only if both requests succeed, and an error from either ends the whole load.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import adapter.ZipFunctionAdapter
import app.request.MapZipFunction
import network.PartnerApi

/**
 * Loads the partner map for the search text and position together with the partner
 * name list, each with its own signed GET.
 */
internal class PartnerMapLambda(
    private val presenter: RewardedAdFragment,
    private val searchText: String,
    private val latitude: Double,
    private val longitude: Double,
    private val accessToken: String?
) : Function1<Any?, Any> {
    /**
     * The filter is always empty. It appears both in the signed map URL and as the filter
     * argument, so the two stay equal.
     */
    val filter = ""

    override fun invoke(p: Any?): Any {
        val userId = p as String
        val repository = presenter.repository
        val token = accessToken ?: ""
        val callback = MapZipCallback(presenter)
        val api = repository.networkProvider.create(PartnerApi::class.java)
        val signer = repository.cryptoLibrary
        val timestamp = signer.timestamp()
        // The name list is signed with view_all=0, matching the 0 passed to getPartnerNameList
        // below.
        val nameListSignature = signer.createSignature(
            userId, token, timestamp, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Partner/name_list?view_all=0", ""
        )
        // For example, searchText "cafe", latitude 1.5 and longitude 2.25 give the query
        // "?search=cafe&filter=&lati=1.5&long=2.25".
        val mapUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/map" +
            "?search=$searchText&filter=$filter&lati=$latitude&long=$longitude"
        val mapSignature = signer.createSignature(userId, token, timestamp, "GET", mapUrl, "")
        val encryptedUserId = signer.encrypt(userId)
        val encryptedToken = signer.encrypt(token)
        val single = Single.zip(
            api.getPartnerMap(
                timestamp.toString(), mapSignature, encryptedUserId, encryptedToken,
                searchText, filter, latitude, longitude
            ),
            api.getPartnerNameList(timestamp.toString(), nameListSignature, encryptedUserId, encryptedToken, 0),
            ZipFunctionAdapter(2, MapZipFunction)
        ).subscribeOn(Schedulers.io())
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(app.request.MapZipCallback(callback))
        return Unit
    }
}
