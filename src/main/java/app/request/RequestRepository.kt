/*
 * Holds a request signer and two NetworkProvider instances, one named for caching. The mutable
 * view and disposable fields start null until callers set them.
 */
package app.request

import app.crypto.signing.RequestSigner
import ef.ResponseCallback
import nh.Disposable
import rp.NetworkProvider

class RequestRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: NetworkProvider,
    val networkCacheProvider: NetworkProvider
)  {

    var view: ResponseCallback? = null
    var disposable: Disposable? = null

}
