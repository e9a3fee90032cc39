/*
 * Loads the accounts list and the first page of transactions together when invoked with a token.
 * Both requests share one expiry, encrypted token and encrypted session. Each has its own
 * signature: one for the accounts GET, and one for either the pending or the filtered transactions
 * URL, chosen by pendingOnly. The two calls go to gh.h_2.zip with BiFunctionAdapter(0,
 * AccountTransactionZipper), subscribed on io. AccountTransactionObserver forwards the outcome to
 * AccountsCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.api.AccountApi
import app.api.TransactionsApi
import app.request.AccountTransactionObserver
import app.request.AccountTransactionZipper
import app.adapter.BiFunctionAdapter
import com.obroren.daali.model.TransFilterModel

class TransactionsLambda(
    val owner: AccountsPresenter,
    val sessionToken: String?,
    val filterModel: TransFilterModel,
    val pendingOnly: Boolean
) : (String) -> Unit {
    override fun invoke(token: String) {
        val session = sessionToken ?: ""
        val callback = AccountsCallback(owner)
        // Filter fields are read once into locals, so the signed query strings and the call
        // arguments use the same values.
        val account = filterModel.account
        val businessId = filterModel.businessId
        val tranType = filterModel.tranType
        val fromDate = filterModel.from
        val toDate = filterModel.to
        val search = filterModel.search
        val accountsApi = owner.repository.networkProvider.create(AccountApi::class.java)
        val transactionsApi = owner.repository.networkProvider.create(TransactionsApi::class.java)
        // One expiry serves both signatures and the shared header; the accounts signature uses a
        // fixed URL and an empty body.
        val expiry = owner.repository.cryptoLibrary.expiryMillis()
        val accountsSignature = owner.repository.cryptoLibrary.signRequest(
            token, session, expiry, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Accounts", ""
        )
        // These query strings are only signed, never sent. They mirror the arguments passed to the
        // call below, including currentRow = 0 for the first page.
        val typeQuery =
            "?type=$tranType&account=$account&business_id=$businessId&search=$search&from=$fromDate&to=$toDate&current_row=0"
        // The pending variant leaves out type and account, matching the shorter argument list of
        // getPendingTransactions.
        val pendingQuery =
            "?business_id=$businessId&search=$search&from=$fromDate&to=$toDate&current_row=0"
        // For example, with pendingOnly true the signed URL is the pending path followed by
        // ?business_id=...&current_row=0; with false it is the Transactions path followed by the
        // type query.
        val signedUrl = if (pendingOnly)
            "https://api.example/admin/index.php/api/v-3/user/Transactions/pending$pendingQuery"
        else
            "https://api.example/admin/index.php/api/v-3/user/Transactions$typeQuery"
        val transactionsSignature = owner.repository.cryptoLibrary.signRequest(
            token, session, expiry, "GET", signedUrl, ""
        )
        // The token and session are each encrypted once and reused by both requests.
        val encryptedToken = owner.repository.cryptoLibrary.encryptAes(token)
        val encryptedSession = owner.repository.cryptoLibrary.encryptAes(session)
        val expiryHeader = expiry.toString()
        // Only one of the two transaction methods is called, chosen by the same pendingOnly flag
        // that picked the signed URL.
        val transactionCall = if (pendingOnly)
            transactionsApi.getPendingTransactions(
                expiryHeader,
                transactionsSignature,
                encryptedToken,
                encryptedSession,
                businessId,
                search,
                fromDate,
                toDate,
                currentRow = 0
            ) else transactionsApi.getTransactions(
            expiryHeader,
            transactionsSignature,
            encryptedToken,
            encryptedSession,
            tranType,
            account,
            businessId,
            search,
            fromDate,
            toDate,
            currentRow = 0
        )
        // The accounts call is the first source and the transaction call the second; both share
        // the io subscription set at the end of this chain.
        val zippedObservable = gh.h_2
            .zip(
                accountsApi.getAccounts(
                    expiryHeader,
                    accountsSignature,
                    encryptedToken,
                    encryptedSession
                ),
                transactionCall,
                BiFunctionAdapter(0, AccountTransactionZipper)
            ).subscribeOn(Schedulers.io())
            // Observation moves to the main thread before AccountTransactionObserver runs.
            zippedObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
            AccountTransactionObserver(callback)
        )
    }
}
