/*
 * Loads one page of transactions, either the regular list or the pending ones, once a token is
 * supplied. Filter fields from TransFilterModel are read once and used for both the signed URL and
 * the API call. The request is signed as a GET with an empty body. The result runs on the IO
 * scheduler, is observed on the main thread and goes to TransactionResultHandler.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import app.api.TransactionsApi
import app.request.TransactionResponseObserver
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.model.TransFilterModel

class TransactionListAction(
        val presenter: AccountsPresenter,
        val row: Int,
        val filterModel: TransFilterModel,
        val pendingCall: Boolean,
        val uToken: String?
) : (String) -> Unit {
    override fun invoke(dToken: String) {
        val repository = presenter.tranRepository
        // A null uToken is signed and sent as an empty string.
        val secondToken = uToken ?: ""
        val handler = TransactionResultHandler(presenter)
        val account = filterModel.account
        val businessId = filterModel.businessId
        val tranType = filterModel.tranType
        val from = filterModel.from
        val to = filterModel.to
        val search = filterModel.search
        val api = repository.networkProvider.create(TransactionsApi::class.java)
        val query = "?type=$tranType&account=$account&business_id=$businessId" +
                "&search=$search&from=$from&to=$to&current_row=$row"
        // The pending query leaves out type and account, so those filters never reach the pending
        // endpoint. row pages the results; for example, row 20 ends the query with
        // "&current_row=20".
        val pendingQuery = "?business_id=$businessId&search=$search&from=$from&to=$to&current_row=$row"
        val url = if (pendingCall) "https://backend.example/app-admin/index.php/api/v-3/user/Transactions/pending$pendingQuery"
        else "https://backend.example/app-admin/index.php/api/v-3/user/Transactions$query"
        val signer = repository.cryptoLibrary
        val timestamp = signer.timestamp()
        val signature = signer.sign(dToken, secondToken, timestamp, "GET", url, "")
        val encodedToken = signer.encode(dToken)
        val encodedSecondToken = signer.encode(secondToken)
        val time = timestamp.toString()
        // The same pendingCall flag picks both the URL and the API method, which keeps the signed
        // URL in line with the request that is actually sent.
        val request: gh.h_2<rp.b0_2<BaseResponse>> = if (pendingCall) {
            api.getPendingTransactions(time, signature, encodedToken, encodedSecondToken, businessId, search, from, to, row)
        } else {
            api.getTransactions(time, signature, encodedToken, encodedSecondToken, tranType, account, businessId, search, from, to, row)
        }
        val subscribed = request.subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(TransactionResponseObserver(handler))
    }
}
