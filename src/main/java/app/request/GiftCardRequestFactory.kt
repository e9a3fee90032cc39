package app.request

import app.crypto.signing.RequestSigner
import network.NetworkProvider

/**
 * Holds the network provider and request signer that are passed in. It declares no members of its
 * own.
 */
class GiftCardRequestFactory (
    private val networkProvider: NetworkProvider,
    private val cryptoLibrary: RequestSigner
) {
}
