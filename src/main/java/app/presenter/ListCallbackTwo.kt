/*
 * Calls the callback with the first element as a BalanceState, throwing for another type; empty
 * input is ignored.
 */
package app.presenter

import app.model.BalanceState

class ListCallbackTwo(private val callback: (BalanceState) -> Unit) : (List<*>) -> Unit {
     override fun invoke(input: List<*>) {
        if (input.isNotEmpty()) {
            callback(input.first() as BalanceState)
        }
    }
}
