package app.presenter

import app.api.SaltEdgeApi
import app.callback.ResponseCallback
import app.contract.ProvidersPresenter
import app.request.CallbackAdapter3
import app.request.ListResponseObserver2
import app.request.RecordErrorHandler
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.ProviderCallback
import com.obroren.daali.jsonPojo.base.BaseResponseList

class ProviderListPresenter(
    private val repositoryAccount: VerifyConnectRequester,
    private val repository: TransactionRequestHelper
) : RewardsBase(),
    ProvidersPresenter {

    lateinit var view: ProviderCallback

    /**
     * A null or empty fromId loads the first page: the spinner shows and the list is replaced. Any
     * other value appends the next page with no spinner.
     */
    fun loadProviders(fromId: String?) {
        if (NetworkUtils.isConnected(view.requireViewContext())) {
            if (fromId.isNullOrEmpty())
                view.showLoading(true)

            val callback = object : ResponseCallback {
                override fun onSuccess(data: Any) {
                    // Throws ClassCastException if the data is not a BaseResponseList.
                    val providersData = data as BaseResponseList
                    val list = providersData.data
                    if (fromId.isNullOrEmpty()) {
                        view.showLoading(false)
                        view.showProviders(list)
                    } else {
                        view.appendProviders(list)
                    }
                    // Meta is passed on for every page, first or appended.
                    view.updateMeta(providersData.meta)
                }

                override fun onFailure(msg: String?) {
                    if (fromId.isNullOrEmpty())
                        view.showLoading(false)

                    if (view.isViewActive()) {
                        AppUtils.showMessage(view.requireViewContext(), msg)
                    }
                }

                // This only clears the first-page spinner. Nothing else happens on unauthorized.
                override fun onUnauthorized() {
                    if (fromId.isNullOrEmpty())
                        view.showLoading(false)
                }
            }

            val apiService = repository.retrofit.b(SaltEdgeApi::class.java)

            // This string is signed below. Keep its query values (oauth, 200, GB, fromId) the same
            // as the arguments the call sends.
            val url = if (fromId.isNullOrEmpty()) {
                "https://www.saltedge.com/api/partners/v1/providers?mode=oauth&per_page=200&country_code=GB"
            } else {
                "https://www.saltedge.com/api/partners/v1/providers?mode=oauth&per_page=200&country_code=GB&from_id=$fromId"
            }

            // Expiry here is in seconds and is sent as a string along with the signature.
            val expiresAt = repository.cryptoLibrary.expirySeconds()
            val signature = repository.cryptoLibrary.signRsa(
                expiresAt = expiresAt,
                httpMethod = "GET",
                path = url,
                postLoad = ""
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

            // Errors go to RecordErrorHandler and results go to ListResponseObserver2. Both report
            // through the same callback.
            qh.b_2(qh.e_2(call.c(uh.a_2.a), hh.a_2.a()),
                CallbackAdapter3(RecordErrorHandler(callback),
                    4
                )
            ).a(
                ListResponseObserver2(callback)
            )
        } else {
            if (view.isViewActive()) {
                NetworkUtils.showNoConnection(view.requireViewContext())
            }
        }
    }

}
