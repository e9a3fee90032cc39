/*
 * Combines an account response and a transaction response into one AccountTransactionZip, as a
 * stateless object implementing Kotlin's two-argument function type.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponse
import retrofit2.Response
import com.obroren.daali.jsonPojo.zip.AccountTransactionZip

object AccountTransactionZipper : Function2<Response<BaseResponse>, Response<BaseResponse>, AccountTransactionZip> {

    override fun invoke(t1: Response<BaseResponse>, t2: Response<BaseResponse>): AccountTransactionZip {
        return AccountTransactionZip(
            accountResponse = t1, transactionData = t2
        )
    }
}
