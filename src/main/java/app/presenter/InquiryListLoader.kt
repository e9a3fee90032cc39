/*
 * Called with a user name string, it builds and sends a signed GET for the inquiries of one
 * status, starting at a row offset. The reply goes through RecordListCallback2 into a
 * RecordListCallback built with the same row. The request is subscribed on the IO scheduler and
 * its result is observed on the Android main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InquiryApi
import app.request.RecordListCallback2

internal class InquiryListLoader(private val presenter: GiftCardPresenter, private val status: String, private val currentRow: Int, private val accessToken: String?) : (String) -> Unit {

    override fun invoke(it: String): Unit {
        val repository = presenter.repository
        // A null token is replaced with an empty string before it is signed and encrypted.
        val userAccessToken = accessToken ?: ""

        val callback = RecordListCallback(presenter, currentRow)
        val id = repository.cryptoLibrary
        val initialized = repository.networkProvider
        val apiService = initialized.create(InquiryApi::class.java)
        val requestSigner = id
        // The signed URL repeats the status and current_row that are also passed to
        // getInquiriesByStatus. For example, status "open" and row 20 give
        // ".../Inquiry/open?current_row=20".
        val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/" + status + "?current_row=" + currentRow
        // One expiry value feeds both the signature and the expiry string sent with the request.
        val expiry = requestSigner.expiryMillis()
        val expiryString = expiry.toString()
        val securityHash = requestSigner.signRequest(it, userAccessToken, expiry, "GET", url, "")
        val postToApp = apiService.getInquiriesByStatus(status, expiryString, securityHash, requestSigner.encryptAes(it), requestSigner.encryptAes(userAccessToken), currentRow).subscribeOn(Schedulers.io())
        val data = postToApp.observeOn(AndroidSchedulers.mainThread())
        data.subscribe(RecordListCallback2(callback))
    }
}
