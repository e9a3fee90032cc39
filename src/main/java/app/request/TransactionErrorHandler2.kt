/*
 * Maps any throwable to a callback call with null transaction data, a fixed retry message and code
 * 400.
 */
package app.request

import com.obroren.daali.jsonPojo.transaction.TransactionData

class TransactionErrorHandler2 (private val view: (TransactionData?, String, Int) -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = view.invoke(null, "Request failed, Please try again", 400)
}
