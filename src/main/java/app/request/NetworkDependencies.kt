package app.request

import app.crypto.signing.RequestSigner
import retrofit2.Retrofit

/**
 * Holds a network provider and a request signer; it has no behaviour of its own.
 */
class NetworkDependencies(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner
) {

}
