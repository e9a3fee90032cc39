/*
 * Fetches reviews for a business branch. submitReview first checks the network, then shows loading
 * and waits for the user name lookup to supply a token. Inside that callback it builds the URL and
 * signs a GET with the token, the stored token and a timestamp. It then subscribes on the IO
 * scheduler, observes on the main thread and passes the result to ReviewListCallback. view must be
 * set before the first call.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ReviewApi
import app.contract.ReviewContract
import app.request.BaseResponseObserver2
import app.request.NetworkCryptoHolder2
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.ReviewView

class ReviewPresenter(
        val repository: NetworkCryptoHolder2
) : RewardsBase(), ReviewContract {
    lateinit var view: ReviewView

    fun submitReview(businessId: String, branchId: String, rating: Float?) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.showLoading()
            val storedToken = AppUtils.getStoredToken(view.getViewContext())
            userDataSource.queryUserName { token: String ->
                val secondToken = storedToken ?: ""
                val callback = ReviewListCallback(this)
                val api = repository.networkProvider.create(ReviewApi::class.java)
                // The rating query is added only when rating is non-null, and the signature covers
                // this exact URL. For example, a rating of 4.5 gives
                // ".../$businessId/$branchId?rating=4.5".
                val url = "https://backend.example/app-admin/index.php/api/v-3/user/Review/$businessId/$branchId" +
                        (if (rating != null) "?rating=$rating" else "")
                val signer = repository.cryptoLibrary
                val timestamp = signer.timestamp()
                val signature = signer.sign(token, secondToken, timestamp, "GET", url, "")
                val subscribed = api.getReview(
                        businessId, branchId, timestamp.toString(), signature,
                        signer.encode(token), signer.encode(secondToken), rating
                ).subscribeOn(Schedulers.io())
                val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
                observed.subscribe(BaseResponseObserver2(callback))
            }
        }
    }
}
