/*
 * Carries a Retrofit instance and a RequestSigner together and has no behavior of its own.
 */
package app.request

import retrofit2.Retrofit
import app.crypto.signing.RequestSigner

class NetworkCryptoHolder(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner
)
