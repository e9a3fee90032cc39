/*
 * Bundles a NetworkProvider with a RequestSigner so both can be passed as one value.
 */
package app.request

import app.crypto.signing.RequestSigner
import rp.NetworkProvider

class NetworkDependencies(
    val networkProvider: NetworkProvider,
    val cryptoLibrary: RequestSigner
) {

}
