package app.presenter

import app.common.UnitResult
import app.state.BalanceState
import app.util.ListUtils

class ListResultHandler(val onResult: (BalanceState) -> UnitResult): (Any) -> UnitResult {
    override fun invoke(records: Any): UnitResult {
        val list = records as List<BalanceState>
        // An empty list never reaches onResult, but UnitResult is still returned.
        if (list.isNotEmpty())
            onResult.invoke(ListUtils.select(list))
        return UnitResult.INSTANCE
    }
}
