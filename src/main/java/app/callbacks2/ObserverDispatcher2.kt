package app.callbacks2

import androidx.lifecycle.Observer

class ObserverDispatcher2(
    private val dispatchId: Int,
    private val target: Any
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // target must match the dispatch id, or a ClassCastException is thrown.
        when (dispatchId) {

            // Ids 0 and 1 both pass value straight to the target function.
            0 -> {

                val function = target as (Any?) -> Unit
                function.invoke(value)
            }

            1 -> {

                val function = target as (Any?) -> Unit
                function.invoke(value)
            }

            // R8 also merged here the Stripe SDK's observers (ids 2 and up); they run inside that
            // SDK.
        }
    }
}
