/*
 * Fetches one page of instant gift cards that match the search text, the filter and the sort
 * settings, using a signed GET with the invoke argument as the token. The signature covers the
 * full query URL. The token and the user value are encrypted and passed to listInstantCards
 * together with the raw query values. The call runs on io, and results observed on the main thread
 * reach RecordListCallback4 through RecordListCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InstantGiftCardApi
import app.crypto.signing.RequestSigner
import app.request.GiftCardFollower
import app.request.RecordListCallback
import com.obroren.daali.model.SortingModel

class InstantGiftCardSearch(
    private val presenter: GiftCardListPresenter,
    private val searchText: String,
    private val filterText: String,
    private val sortingModel: SortingModel,
    private val currentRow: Int,
    private val categoryId: String?,
    private val hasMore: Boolean
) : (String) -> Unit {

    override fun invoke(it: String) {
        val owner: GiftCardListPresenter = presenter
        val repository: GiftCardFollower = owner.repository

        val row: Int = currentRow
        val category: String? = categoryId
        // The user value that is signed and encrypted here comes from categoryId, with null
        // becoming an empty string.
        val user: String = category ?: ""

        // RecordListCallback4 is given hasMore and the row this page starts at, so the presenter
        // can place the results it receives.
        val callback = RecordListCallback4(hasMore, owner, row)
        // The signed URL lists the same query values passed to instantGiftCards below, in the same
        // order. For example, search "a", filter "b", option "price", order "asc" and row 20 give
        // "?search=a&category=b&option=price&order=asc&current_row=20".
        val url: String = "https://api.example/app-admin/index.php/api/v-3/user/InstantGiftCards" +
            "?search=" + searchText + "&category=" + filterText + "&option=" + sortingModel.option +
            "&order=" + sortingModel.order + "&current_row=" + row
        val api: InstantGiftCardApi = repository.networkProvider.create(InstantGiftCardApi::class.java)
        val signer: RequestSigner = repository.cryptoLibrary
        val timestamp: Long = signer.timestamp()

        // The body argument is empty because a GET sends no body; the signature depends only on
        // the token, user, timestamp, method and query URL.
        val signature: String = signer.sign(it, user, timestamp, "GET", url, "")

        val call = api.listInstantCards(
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user),
            searchText, filterText, sortingModel.option, sortingModel.order, row
        ).subscribeOn(Schedulers.io())

        val mainThread = AndroidSchedulers.mainThread()

        val observed = call.observeOn(mainThread)

        // RecordListCallback wraps the callback built above, so results reach the presenter on the
        // main thread.
        observed.subscribe(RecordListCallback(callback))
    }
}
