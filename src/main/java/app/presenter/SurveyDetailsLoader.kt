/*
 * Called with a user name string, it signs and sends a GET for one survey's details. The reply
 * goes through FeedbackResponseObserver into a FeedbackCallback for the presenter. The request is
 * subscribed on IO and observed on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.SurveyApi
import app.request.FeedbackResponseObserver

internal class SurveyDetailsLoader(private val presenter: SurveyPresenter, private val surveyId: String, private val accessToken: String?) : (String) -> Unit {

    override fun invoke(it: String): Unit {
        val networkCacheProvider = presenter.repository
        // A null token becomes an empty string before it is signed and encrypted.
        val userAccessToken = accessToken ?: ""

        val callback = FeedbackCallback(presenter)
        val id = networkCacheProvider.cryptoLibrary
        val initialized = networkCacheProvider.networkProvider
        val apiService = initialized.create(SurveyApi::class.java)
        val requestSigner = id
        // surveyId appears both in the signed URL and as the first argument to getSurveyDetails.
        // For example, "7" gives ".../Survey/details/7".
        val url = "https://api.example/admin/index.php/api/v-3/user/Survey/details/" + surveyId
        // One expiry value feeds both the signature and the expiry string sent with the request,
        // so the two agree.
        val expiry = requestSigner.expiryMillis()
        val expiryString = expiry.toString()
        val securityHash = requestSigner.signRequest(it, userAccessToken, expiry, "GET", url, "")
        val postToApp = apiService.getSurveyDetails(surveyId, expiryString, securityHash, requestSigner.encryptAes(it), requestSigner.encryptAes(userAccessToken)).subscribeOn(Schedulers.io())
        val data = postToApp.observeOn(AndroidSchedulers.mainThread())
        data.subscribe(FeedbackResponseObserver(callback))
    }
}
