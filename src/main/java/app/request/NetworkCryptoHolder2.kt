package app.request

import retrofit2.Retrofit
import app.crypto.signing.RequestSigner

/**
 * Pairs a NetworkProvider with a RequestSigner and has no behavior of its own.
 */
class NetworkCryptoHolder2(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner
)
