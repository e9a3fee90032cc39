/*
 * Bundles a NetworkProvider and a RequestSigner as two read-only public properties.
 */
package app.request

import app.crypto.signing.RequestSigner
import rp.NetworkProvider

class NetworkCryptoHolder2(
    val networkProvider: NetworkProvider,
    val cryptoLibrary: RequestSigner
)
