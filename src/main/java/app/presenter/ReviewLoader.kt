package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ReviewApi
import app.request.FetchBaseCallback

internal class ReviewLoader(private val presenter: ReviewPresenter, private val reviewId: String,
                            private val secret: String?, private val pageNumber: Int) : (String) -> Unit {

    override fun invoke(accessToken: String) {
        val repository = this.presenter.repository
        // A null secret does not stop the request; the key falls back to an empty string.
        val key = secret ?: ""
        val callback = ConfirmCallback(this.presenter, this.pageNumber)
        val api = repository.networkProvider.create(ReviewApi::class.java)
        // The signature covers this URL, so it must name the same reviewId passed to deleteReview
        // below.
        val url = "https://api.shop.example/admin/index.php/api/v-3/user/Review/" + reviewId
        // The request is signed with the token, the key, a timestamp and the URL.
        val signer = repository.cryptoLibrary
        // One timestamp is read and used for both the signature and the request.
        val timestamp = signer.timestamp()
        val signature = signer.sign(accessToken, key, timestamp, "GET", url, "")
        val request = api.deleteReview(reviewId, timestamp.toString(), signature, signer.encode(accessToken),
                signer.encode(key)).subscribeOn(Schedulers.io())
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(FetchBaseCallback(callback))
    }

}
