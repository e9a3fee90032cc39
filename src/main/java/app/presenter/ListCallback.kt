/*
 * Hands the first list element, cast to BalanceState, to the callback; an empty list is ignored.
 */
package app.presenter

import app.model.BalanceState

class ListCallback(private val callback: (BalanceState) -> Unit) : (List<*>) -> Unit {

    override operator fun invoke(list: List<*>) {
        if (list.isNotEmpty()) {
            callback(list.first() as BalanceState)
        }
    }
}
