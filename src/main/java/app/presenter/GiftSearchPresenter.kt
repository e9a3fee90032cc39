/*
 * Runs gift transaction searches and marks instant gift cards used, after checking the network and
 * fetching the user name from the user store. Both paths sign each request with the stored token,
 * one timestamp, the HTTP method and the full request address, then send the encoded user name and
 * token as headers. A search fans out to five transaction endpoints, zips their answers with
 * VoucherZipFunction and hands the result to the host's success or error action on the main
 * thread. view must be assigned before either method is called.
 */
package app.presenter

import app.api.InstantGiftCardApi
import app.api.TransactionsApi
import app.contract.Presenter
import app.request.GiftCardFollower
import app.request.GiftCardRequestFactory
import app.request.GiftVoucherRepository
import app.request.CreatedOrUnauthorizedObserver
import app.request.OffersRepository
import app.request.RequestRepository
import app.request.VoucherZipFunction
import app.rewards.RewardsBase
import app.view.ActivityView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.BusinessPresenterHost
import app.repository.TransactionsErrorAction
import app.repository.TransactionsSuccessAction
import app.utils.AppUtils
import app.utils.NetworkUtils

class GiftSearchPresenter(
    session: BusinessPresenterHost,
    val repository: GiftVoucherRepository,
    val repositoryVoucher: RequestRepository,
    val repositoryGiftCard: OffersRepository,
    val repositoryInstantGiftCard: GiftCardFollower,
    val repositoryTransaction: GiftCardRequestFactory,
) : RewardsBase(), Presenter {

    /**
     * Session host that holds the search callback and the running search's disposable, and
     * supplies the network provider and signer for searches.
     */
    private val observableHost: BusinessPresenterHost = session
    /**
     * Reading this before the owner assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var view: ActivityView


    /**
     * append decides whether the loading indicator is switched on here; grace is sent as the used
     * filter.
     */
    fun search(search: String, grace: Int, append: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isAttached())
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            return
        }
        if (append) view.setLoading(true)
        // The host is disposed before this search stores its own callback and disposable in it.
        observableHost.dispose()
        val token = AppUtils.getToken(view.getViewContext())
        userDataSource.queryUserName {
            val host = observableHost
            // A missing token is both signed and sent as an empty string.
            val tokenOrEmpty = token ?: ""
            val callback = TransactionSearchCallback(append, this)
            // The callback is stored on the host before the zip subscribes, because the success
            // and error actions are given only the host.
            host.callback = callback
            val api = host.networkProvider.create(TransactionsApi::class.java)
            val signer = host.cryptoLibrary
            // All five signatures share this timestamp, and the same value is sent as each call's
            // timestamp argument.
            val timestamp = signer.currentTimestamp()
            // Each request is signed over its full URL, including the shared query.
            val query = "?used=$grace&search=$search&current_row=0"
            val giftCardsSignature = signer.sign(
                it, tokenOrEmpty, timestamp, "GET",
                "https://shop.example/app-admin/index.php/api/v-3/user/GiftCards/transactions$query", "",
            )
            val popularSignature = signer.sign(
                it, tokenOrEmpty, timestamp, "GET",
                "https://shop.example/app-admin/index.php/api/v-3/user/GiftVouchers/transactions/popular$query", "",
            )
            val experienceSignature = signer.sign(
                it, tokenOrEmpty, timestamp, "GET",
                "https://shop.example/app-admin/index.php/api/v-3/user/GiftVouchers/transactions/experience$query", "",
            )
            val vouchersSignature = signer.sign(
                it, tokenOrEmpty, timestamp, "GET",
                "https://shop.example/app-admin/index.php/api/v-3/user/Vouchers/transactions$query", "",
            )
            val instantGiftCardsSignature = signer.sign(
                it, tokenOrEmpty, timestamp, "GET",
                "https://shop.example/app-admin/index.php/api/v-3/user/InstantGiftCards/transactions$query", "",
            )
            val userHeader = signer.encode(it)
            val tokenHeader = signer.encode(tokenOrEmpty)
            // Single.zip emits once all five requests succeed, while an error from any of them
            // goes to the error action; work runs on the io scheduler and results arrive on the
            // main thread.
            host.disposable = Single.zip(
                api.getGiftCardTransactions(timestamp.toString(), giftCardsSignature, userHeader, tokenHeader, grace, search, 0),
                api.getGiftVoucherTransactions("popular", timestamp.toString(), popularSignature, userHeader, tokenHeader, grace, search, 0),
                api.getGiftVoucherTransactions("experience", timestamp.toString(), experienceSignature, userHeader, tokenHeader, grace, search, 0),
                api.getVoucherTransactions(timestamp.toString(), vouchersSignature, userHeader, tokenHeader, grace, search, 0),
                api.getInstantGiftCardTransactions(timestamp.toString(), instantGiftCardsSignature, userHeader, tokenHeader, grace, search, 0),
                VoucherZipFunction,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TransactionsSuccessAction(host), TransactionsErrorAction(host))
        }

    }
    /**
     * Unlike search, this always shows loading and uses the instant gift card repository's network
     * provider and signer.
     */
    fun markTransactionUsed(transactionId: String) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isAttached())
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            return
        }

            view.setLoading(true)
            val token = AppUtils.getToken(view.getViewContext())

            userDataSource.queryUserName {
                val giftCards = repositoryInstantGiftCard
                val tokenOrEmpty = token ?: ""
                val callback = TransactionUsedCallback(this)
                val api = giftCards.networkProvider.create(InstantGiftCardApi::class.java)
                // The signed address ends with transactionId, the same id passed to the call, and
                // the PUT body is signed as empty.
                val url = "https://shop.example/app-admin/index.php/api/v-3/user/InstantGiftCards/mark_used/" + transactionId
                val signer = giftCards.cryptoLibrary
                val timestamp = signer.currentTimestamp()
                val signature = signer.sign(it, tokenOrEmpty, timestamp, "PUT", url, "")
                // The response reaches TransactionUsedCallback through
                // CreatedOrUnauthorizedObserver.
                api.markInstantCardUsed(transactionId, timestamp.toString(), signature, signer.encode(it), signer.encode(tokenOrEmpty))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CreatedOrUnauthorizedObserver(callback))
            }

    }


}
