package app.request

import app.crypto.signing.RequestSigner
import rp.c0_2

class ServiceRequestFactory(
    cryptoLibrary: RequestSigner,
    networkProvider: c0_2,
    networkCacheProvider: c0_2
) {
    val networkProvider: c0_2
    val networkCacheProvider: c0_2
    val cryptoLibrary: RequestSigner

    /**
     * Only copies the constructor arguments into the public vals, and nothing is validated or
     * created.
     */
    init {
        this.networkProvider = networkProvider
        this.networkCacheProvider = networkCacheProvider
        this.cryptoLibrary = cryptoLibrary
    }
}
