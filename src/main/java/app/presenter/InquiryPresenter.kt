/*
 * Loads an inquiry's details and its replies for an InquiryView, both by the same steps: a
 * connectivity check, a request for the access token, then a GET signed over the URL with an empty
 * body and sent with both tokens encrypted. Requests run on the IO scheduler and results are
 * observed on the main thread. Details go to InquiryCallback through RecordResponseCallback2, and
 * replies go to InquiryCallback2 through InquiryListCallback. Only the details load turns the
 * loading indicator on.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InquiryApi
import app.contract.InquiryPresenter2
import app.crypto.signing.RequestSigner
import app.request.InquiryListCallback
import app.request.InquiryRepository
import app.request.RecordResponseCallback2
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.InquiryView

class InquiryPresenter(
    val view: InquiryView,
    val repository: InquiryRepository,
) : RewardsBase(), InquiryPresenter2 {

    /** The status of the inquiry last shown (set by InquiryCallback). */
    var inquiryStatus: String = ""

    /**
     * 1 while the inquiry last shown can still be closed (status "0" open or "2" answered, the
     * states showInquiryDetails offers "Close" for), 0 once closed or before any is shown.
     */
    fun currentStatus(): Int = if (inquiryStatus == "0" || inquiryStatus == "2") 1 else 0

    /**
     * Fetches the details of one inquiry; inquiryId is appended to both the signed URL and the API
     * call, so both name the same record.
     */
    fun loadInquiry(inquiryId: String) {

        // With no network the dialog is shown only while the view is active, and the method
        // returns before loading is turned on.
        if (!NetworkUtils.isNetworkAvailable(view.requireViewContext())) {
            if (view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
            return
        }

        view.showLoading(true)

        val context = view.requireViewContext()
        val usertoken = AppUtils.getUserToken(context)

        userDataSource.queryUserName { accessToken ->
            val secondaryToken = usertoken ?: ""
            val callback = InquiryCallback(this)
            val api = repository.networkCacheProvider.create(InquiryApi::class.java)
            val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/details/" + inquiryId
            val expiry = RequestSigner.expiryMillis()
            val signedHeader = RequestSigner.signRequest(accessToken, secondaryToken, expiry, "GET", url, "")
            val singleApi = api.getInquiryDetails(
                inquiryId,
                expiry.toString(),
                signedHeader,
                RequestSigner.encryptAes(accessToken),
                RequestSigner.encryptAes(secondaryToken)
            ).subscribeOn(Schedulers.io())
            val mainThreadScheduler = AndroidSchedulers.mainThread()
            val mainThreadObs = singleApi.observeOn(mainThreadScheduler)
            // Details and reply use different observers, so their
            // failures are reported through different paths.
            mainThreadObs.subscribe(RecordResponseCallback2(callback))
        }


    }

    /**
     * Fetches the replies for one inquiry without turning the loading indicator on; otherwise it
     * follows loadInquiry step by step.
     */
    fun loadInquiryReply(inquiryId: String) {

        if (!NetworkUtils.isNetworkAvailable(view.requireViewContext())) {
            if (view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
            return
        }

        val context = view.requireViewContext()
        val usertoken = AppUtils.getUserToken(context)

        userDataSource.queryUserName { accessToken ->
            val secondaryToken = usertoken ?: ""
            val callback = InquiryCallback2(this)
            val api = repository.networkCacheProvider.create(InquiryApi::class.java)
            val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/reply/" + inquiryId
            val expiry = RequestSigner.expiryMillis()
            // The same expiry value is signed here and sent as text beside the header, so the two
            // agree.
            val signedHeader = RequestSigner.signRequest(accessToken, secondaryToken, expiry, "GET", url, "")
            val singleApi = api.getInquiryReply(
                inquiryId,
                expiry.toString(),
                signedHeader,
                RequestSigner.encryptAes(accessToken),
                RequestSigner.encryptAes(secondaryToken)
            ).subscribeOn(Schedulers.io())
            val mainThreadScheduler = AndroidSchedulers.mainThread()
            val mainThreadObs = singleApi.observeOn(mainThreadScheduler)
            mainThreadObs.subscribe(InquiryListCallback(callback))
        }


    }

}
