/*
 * Checks a zipped pair of account and transaction responses and reports exactly one outcome to
 * AccountsCallback. Success needs both responses present, both bodies non-null BaseResponse and
 * both codes 200. Otherwise a 401 on either side goes to onComplete, and every other case,
 * including stream errors, gets the same generic failure text. The Disposable is ignored, so this
 * observer cannot cancel the zipped request.
 */
package app.request

import app.presenter.AccountsCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.zip.AccountTransactionZip
import io.reactivex.rxjava3.core.SingleObserver
import disposables.Disposable

class AccountTransactionObserver(private val callback: AccountsCallback) : SingleObserver<AccountTransactionZip> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(zip: AccountTransactionZip) {
        val accountResponse = zip.accountResponse
        val transactionResponse = zip.transactionData
        if(accountResponse != null && transactionResponse != null){
            val code1 = accountResponse.code()
            val code2 = transactionResponse.code()
            val response1 = accountResponse.body() as BaseResponse?
            val response2 = transactionResponse.body() as BaseResponse?
            if (response1 != null && response2 != null && code1 == 200 && code2 == 200) {
                callback.onSuccess(zip)
            }else if(code1 == 401 || code2 == 401){
                // The 401 check comes before the generic failure. So codes 200 and 401, or 500 and
                // 401, reach onComplete rather than onFailure.
                callback.onComplete()
            }
            else {
                callback.onFailure("Request failed, Please try again")
            }
        }else {
            callback.onFailure("Request failed, Please try again")
        }
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
