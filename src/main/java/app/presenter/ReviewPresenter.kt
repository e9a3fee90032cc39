package app.presenter

import app.api.ReviewApi
import app.contract.ReviewContract
import app.request.BaseResponseObserver2
import app.request.FunctionConsumer
import app.request.NetworkCryptoHolder2
import app.request.ProfileErrorFunction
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
                NetworkUtils.showNoNetworkMessage(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val storedToken = AppUtils.getStoredToken(view.getViewContext())
            getUserDataSource().requestToken { token: String ->
                val secondToken = storedToken ?: ""
                val callback = ReviewListCallback(this)
                val api = repository.retrofit.b(ReviewApi::class.java)
                val url = "https://backend.example/app-admin/index.php/api/v-3/user/Review/$businessId/$branchId" +
                        (if (rating != null) "?rating=$rating" else "")
                val signer = repository.signer
                val timestamp = signer.timestamp()
                val signature = signer.sign(token, secondToken, timestamp, "GET", url, "")
                val subscribed = api.getReviews(
                        businessId, branchId, timestamp.toString(), signature,
                        signer.encode(token), signer.encode(secondToken), rating
                ).c(uh.a_2.a)
                val observed = qh.e_2(subscribed, hh.a_2.a())
                qh.b_2(observed, FunctionConsumer(ProfileErrorFunction(callback), 3)).a(BaseResponseObserver2(callback))
            }
        }
    }
}
