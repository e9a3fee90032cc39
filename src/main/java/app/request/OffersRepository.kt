package app.request

import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner

/**
 * Both providers share one type, so swapping the arguments still compiles.
 */
class OffersRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: rp.c0_2,
    val networkCacheProvider: rp.c0_2
) {
    /**
     * Both start null, and nothing in this class assigns them.
     */
    var dataStore: nh.a_2? = null
    var callback: ResponseCallback? = null
}
