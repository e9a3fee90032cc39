/*
 * Loads the provider list page by page from a signed provider API and feeds it to the view. An
 * empty or null fromId means the first page, which drives the loading indicator and replaces the
 * list. A non-empty fromId fetches a later page, which goes to onProvidersLoaded without touching
 * the indicator. The view must be assigned before loadProviders is called.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.SaltEdgeApi
import app.callback.ResponseCallback
import app.contract.ProvidersPresenter
import app.request.ListResponseObserver2
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.jsonPojo.base.BaseResponseList
import app.view.ProviderCallback

class ProviderListPresenter(
    val repositoryAccount: VerifyConnectRequester,
    private val repository: TransactionRequestHelper
) : RewardsBase(),
    ProvidersPresenter {

    /**
     * Must be set before loadProviders, because every path reads it and an unset view throws.
     */
    lateinit var view: ProviderCallback

    /** The Salt Edge request helper, as the connection observers name it. */
    val transactionRequestHelper: TransactionRequestHelper get() = repository

    fun loadProviders(fromId: String?) {
        if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            // Only the first page shows a spinner, so fetching later pages stays silent.
            if (fromId.isNullOrEmpty())
                view.showLoading(true)

            val callback = object : ResponseCallback {
                override fun onSuccess(data: Any) {
                    // The payload is assumed to be a BaseResponseList, and any other type makes
                    // this cast throw.
                    val providersData = data as BaseResponseList<*>
                    val list = providersData.data
                    if (fromId.isNullOrEmpty()) {
                        view.showLoading(false)
                        view.setProviders(list)
                    } else {
                        view.onProvidersLoaded(list)
                    }
                    // Meta is forwarded for the first page and for later pages alike.
                    view.onMetaReceived(providersData.meta)
                }

                override fun onError(msg: String?) {
                    if (fromId.isNullOrEmpty())
                        view.showLoading(false)

                    if (view.isViewActive()) {
                        AppUtils.showMessage(view.getViewContext(), msg ?: "")
                    }
                }

                override fun onComplete() {
                    if (fromId.isNullOrEmpty())
                        view.showLoading(false)
                }
            }

            val apiService = repository.networkProvider.create(SaltEdgeApi::class.java)

            // The signed URL has to carry the same query values as the call below: oauth mode, 200
            // per page and country GB, plus from_id when paging.
            val url = if (fromId.isNullOrEmpty()) {
                "https://www.saltedge.com/api/partners/v1/providers?mode=oauth&per_page=200&country_code=GB"
            } else {
                "https://www.saltedge.com/api/partners/v1/providers?mode=oauth&per_page=200&country_code=GB&from_id=$fromId"
            }

            // The RSA signature covers the expiry in seconds, GET, the URL and an empty body, and
            // the same expiry is sent as the first call argument.
            val expiresAt = repository.cryptoLibrary.expirySeconds()
            val signature = repository.cryptoLibrary.signRsa(
                expiresAtSeconds = expiresAt,
                method = "GET",
                url = url,
                body = ""
            )

            val call = if (fromId.isNullOrEmpty()) {
                apiService.getProvidersByCountry(
                    expiresAt.toString(),
                    signature, "oauth", 200, "GB"
                )
            } else {
                apiService.getProviders(
                    expiresAt.toString(),
                    signature, "oauth", 200, "GB", fromId
                )
            }

            // Errors and results both go to ListResponseObserver2, which reports them
            // through the same callback.
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ListResponseObserver2(callback)
            )
        } else {
            // Without a network no request is made, and the first-page spinner is never shown.
            if (view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        }
    }

}
