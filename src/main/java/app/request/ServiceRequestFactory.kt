/*
 * Holds the request signer and two Retrofit instances so that request code can share them. The
 * init block only copies the constructor arguments into read-only properties.
 */
package app.request

import app.crypto.signing.RequestSigner
import retrofit2.Retrofit

class ServiceRequestFactory(
    cryptoLibrary: RequestSigner,
    networkProvider: Retrofit,
    networkCacheProvider: Retrofit
) {
    val networkProvider: Retrofit
    val networkCacheProvider: Retrofit
    val cryptoLibrary: RequestSigner

    init {
        this.networkProvider = networkProvider
        this.networkCacheProvider = networkCacheProvider
        this.cryptoLibrary = cryptoLibrary
    }
}
