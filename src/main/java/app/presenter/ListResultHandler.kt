package app.presenter

import com.obroren.daali.database.rewards.RewardDb as BalanceState

class ListResultHandler(val onResult: (BalanceState) -> Unit): (Any) -> Unit {
    override fun invoke(records: Any): Unit {
        val list = records as List<BalanceState>
        // An empty list never reaches onResult, but Unit is still returned.
        if (list.isNotEmpty())
            onResult.invoke(list.first())
        return Unit
    }
}
