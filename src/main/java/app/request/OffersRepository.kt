/*
 * Holds the signer and two Retrofit instances, plus dataStore and callback, mutable slots that
 * start null and are set from outside.
 */
package app.request

import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Retrofit
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner

class OffersRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    val networkCacheProvider: Retrofit
) {
    var dataStore: Disposable? = null
    var callback: ResponseCallback? = null
}
