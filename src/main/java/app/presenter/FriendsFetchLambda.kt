/*
 * Fetches one page of the user's referred friends, filtered by type and starting at the given
 * offset, once the mobile number is supplied. It signs a GET for the full URL with its query
 * string and encrypts the mobile number and token. The call runs on an IO thread, and the response
 * goes on the main thread through ReferDataResponseObserver to a ReferralCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ReferApi
import app.request.ReferDataResponseObserver

class FriendsFetchLambda(
    private val owner: ReferralPresenter,
    private val offset: Int,
    private val typeFriends: String,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        val repository = owner.repository
        val token = sessionKey.orEmpty()
        // The callback gets the same offset as the request.
        val callback = ReferralCallback(owner, offset)

        val api = repository.networkProvider.create(ReferApi::class.java)
        // The signed URL must carry the same type and offset that are passed to
        // getReferralFriends. For example, type "a" and offset 40 give "?type=a&current_row=40".
        val requestUrl = "https://app.example/admin/index.php/api/v-3/user/Refer/friends" +
            ("?type=" + typeFriends + "&current_row=" + offset)

        val signer = repository.cryptoLibrary
        val timestamp = signer.nowMillis()
        val signature = signer.signRequest(
            encryptedUid = mobile,
            encryptedAccessToken = token,
            timestamp = timestamp,
            httpMethod = "GET",
            requestUrl = requestUrl,
            body = "",
        )
        val encryptedUid = signer.encryptAes(mobile)
        val encryptedAccessToken = signer.encryptAes(token)

        val response = api.getReferralFriends(
            timestamp.toString(),
            signature,
            encryptedUid,
            encryptedAccessToken,
            typeFriends,
            offset,
        ).subscribeOn(Schedulers.io())

            response
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReferDataResponseObserver(callback))
    }
}
