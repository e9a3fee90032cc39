/*
 * Pairs a Retrofit instance with a RequestSigner as two read-only properties, with no behaviour of
 * its own.
 */
package app.request

import retrofit2.Retrofit
import app.crypto.signing.RequestSigner

class NetworkDataSource(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner,
)
