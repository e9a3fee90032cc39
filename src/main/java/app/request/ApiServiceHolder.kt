package app.request

import app.crypto.signing.RequestSigner
import network.NetworkProvider

/**
 * Plain holder that only exposes the two injected dependencies unchanged.
 */
internal class ApiServiceHolder(networkProvider: NetworkProvider, cryptoLibrary: RequestSigner) {
    val networkProvider: NetworkProvider = networkProvider
    val cryptoLibrary: RequestSigner = cryptoLibrary
}
