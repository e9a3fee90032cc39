package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.SurveyApi
import app.contracts.BalloonPresenter
import app.request.ApiServiceHolder
import app.request.RecordListObserver
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.BalloonView

/**
 * Presenter to load available surveys.
 */
class SurveyPresenter(
    val repository: ApiServiceHolder
) : RewardsBase(), BalloonPresenter {

    /**
     * Must be assigned before loadSurvey, which reads it at once.
     */
    lateinit var view: BalloonView

    /**
     * @param startIndex The starting index for loading data.
     */
    fun loadSurvey(startIndex: Int) {
        // Check if there is no network connection.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            // When offline, this returns before loading is set, so no spinner is left running.
            if (view.isAttached()) {
                // Show a message indicating no network connection.
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
            return
        }

        // Set loading state to true when starting at the beginning.
        if (startIndex == 0) {
            // Only the first page sets the loading state. Later pages load without it.
            view.setLoading(true)
        }

        // Get the access token and execute authenticated data retrieval.
        val accessToken = AppUtils.getToken(view.getViewContext())
        // The token is read before the user callback runs. A null token is signed and sent as
        // empty.
        userDataSource.queryUserName { mobile ->
            // Proceed with fetching surveys using the repository.
            val token = accessToken.orEmpty()
            val callback = RecordListCallback2(this, startIndex)
            val api = repository.networkProvider.create(SurveyApi::class.java)
            // The signed URL carries the same startIndex that is passed to getSurveys, so change
            // both together.
            val requestUrl = "https://app.example/admin/index.php/api/v-3/user/Survey" +
                ("?current_row=" + startIndex)
            val signer = repository.cryptoLibrary
            val timestamp = signer.nowMillis()
            val signature = signer.signRequest(
                encryptedUid = mobile,
                encryptedAccessToken = token,
                timestamp = timestamp,
                httpMethod = "GET",
                requestUrl = requestUrl,
                body = "",
            )
            val response = api.getSurveys(
                timestamp.toString(),
                signature,
                signer.encryptAes(mobile),
                signer.encryptAes(token),
                startIndex
            ).subscribeOn(Schedulers.io())
                response
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecordListObserver(callback))
        }
    }
}
