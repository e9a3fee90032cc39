/*
 * Stores the constructor's Retrofit instance, exposed as a NetworkProvider, and its RequestSigner
 * as read-only properties.
 */
package app.request

import app.crypto.signing.RequestSigner
import retrofit2.Retrofit
import network.NetworkProvider

class ApiServiceHolder(networkProvider: Retrofit, cryptoLibrary: RequestSigner) {
    val networkProvider: NetworkProvider = networkProvider
    val cryptoLibrary: RequestSigner = cryptoLibrary
}
