/*
 * Passes the first BalanceState of a list to onResult; an empty list makes no call at all.
 */
package app.presenter

import app.model.BalanceState

class BusinessListSelector(
    private val onResult: (champId: BalanceState) -> kotlin.Unit
) : Function1<List<BalanceState>, kotlin.Unit> {

    override fun invoke(it: List<BalanceState>): kotlin.Unit {
        if (it.isNotEmpty()) {
            val firstState = it.first()
            onResult(firstState)
        }
    }
}
