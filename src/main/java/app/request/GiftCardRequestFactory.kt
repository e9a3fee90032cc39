/*
 * Holds a Retrofit instance and a RequestSigner and declares no methods.
 */
package app.request

import app.crypto.signing.RequestSigner
import retrofit2.Retrofit

class GiftCardRequestFactory (
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner
) {
}
