package app.request

import rp.NetworkProvider
import app.crypto.signing.RequestSigner

/**
 * Pairs a NetworkProvider with a RequestSigner and has no behavior of its own.
 */
class NetworkCryptoHolder2(
    val networkProvider: NetworkProvider,
    val cryptoLibrary: RequestSigner
)
