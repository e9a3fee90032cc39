package app.request

import io.reactivex.rxjava3.disposables.Disposable
import app.crypto.signing.RequestSigner
import app.callback.ResponseCallback
import retrofit2.Retrofit

class RequestRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    val networkCacheProvider: Retrofit
)  {

    /**
     * Public and initially null, so every reader must null-check them.
     */
    var view: ResponseCallback? = null
    var disposable: Disposable? = null

}
