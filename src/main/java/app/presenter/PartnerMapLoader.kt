/*
 * Called with a user name string, it signs and sends a GET for partner businesses near a location
 * that match a search term. The result goes through BusinessDataObserver into a BusinessCallback.
 * Its service is created from the repository's networkCacheProvider. The request is subscribed on
 * IO and observed on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.PartnerApi
import app.request.BusinessDataObserver

internal class PartnerMapLoader(private val presenter: RewardedAdFragment, private val search: String, private val latitude: Double, private val longitude: Double, private val accessToken: String?) : (String) -> Unit {

    /**
     * This is never reassigned, and the same value is placed in the signed URL and passed to
     * getPartnerMap.
     */
    private val filter: String = ""

    override fun invoke(it: String): Unit {
        val partnerApi = presenter.repository
        val userAccessToken = accessToken ?: ""

        val callback = BusinessCallback(presenter)
        val id = partnerApi.cryptoLibrary
        val initialized = partnerApi.networkCacheProvider
        val apiService = initialized.create(PartnerApi::class.java)
        val requestSigner = id
        val expiry = requestSigner.expiryMillis()
        val expiryString = expiry.toString()
        // The doubles are appended with their Kotlin string form, so latitude 12.5 becomes
        // "lati=12.5". The search term is inserted as given.
        val url = "https://api.example/admin/index.php/api/v-3/user/Partner/map" + "?search=" + search + "&filter=" + filter + "&lati=" + latitude + "&long=" + longitude
        val securityHash = requestSigner.signRequest(it, userAccessToken, expiry, "GET", url, "")
        val locBusiness = apiService.getPartnerMap(expiryString, securityHash, requestSigner.encryptAes(it), requestSigner.encryptAes(userAccessToken), search, filter, latitude, longitude).subscribeOn(Schedulers.io())
        val data = locBusiness.observeOn(AndroidSchedulers.mainThread())
        data.subscribe(BusinessDataObserver(callback))
    }
}
