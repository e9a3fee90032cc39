/*
 * Requests one page of partners of a business type once a secret is available. invoke receives the
 * secret, uses the token as the key, and builds and signs the query URL. It then subscribes on the
 * io scheduler and delivers results on the main thread. The results go to a BusinessListCallback
 * for the presenter, wrapped in BusinessDataCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.obroren.daali.model.SortingModel
import app.api.PartnerApi
import app.request.BusinessDataCallback

internal class PartnerSearchRequest(private val presenter: HomePresenter, private val businessType: String,
                                    private val search: String, private val filter: String,
                                    private val sortingModel: SortingModel, private val currentRow: Int,
                                    private val latitude: Double, private val longitude: Double,
                                    private val token: String?) : (String) -> Unit {

    override operator fun invoke(secret: String) {
        val repository = this.presenter.repository
        // A null token is signed and sent as an empty key.
        val key = token ?: ""
        val callback = BusinessListCallback(this.presenter)
        val api = repository.networkProvider.create(PartnerApi::class.java)
        // Every query value here is also passed to getPartners, including the page size 12 and
        // currentRow. Keep both in step so that the signed URL describes the request actually
        // sent.
        val url = "https://api.shop.example/admin/index.php/api/v-3/user/Partner/" + businessType +
                "?search=$search&filter=$filter&option=${this.sortingModel.option}&order=${this.sortingModel.order}&lati=$latitude&long=$longitude&limit=12&current_row=$currentRow"
        // The request is signed with the token, the key, a timestamp and the URL.
        val signer = repository.cryptoLibrary
        val timestamp = signer.timestamp()
        val signature = signer.sign(secret, key, timestamp, "GET", url, "")
        val request = api.getPartners(businessType, timestamp.toString(), signature, signer.encode(secret),
                signer.encode(key), search, filter, this.sortingModel.option, this.sortingModel.order, latitude,
                longitude, 12, currentRow).subscribeOn(Schedulers.io())
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(BusinessDataCallback(callback))
    }

}
