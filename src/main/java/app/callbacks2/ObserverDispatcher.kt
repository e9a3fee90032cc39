package app.callbacks2

import androidx.lifecycle.Observer

/**
 * An [Observer] implementation that dispatches callbacks based on a given [kind].
 *
 * This dispatcher is used to forward callbacks from a [LiveData] to a specific [callback] function
 * based on a [kind] value.
 *
 * @param callback The function to call when a value is emitted from the [LiveData].
 * @param kind A constant value that identifies the type of callback to dispatch.
 */
class ObserverDispatcher<T>(private val callback: (T) -> Unit, val kind: Int) : Observer<T> {

    /**
     * Called when a value is emitted from the [LiveData].
     *
     * @param o The value emitted from the [LiveData].
     */
    override fun onChanged(o: T) {
        // Kinds 0–3 forward the value directly. R8 also merged here the Stripe SDK's sheet
        // observers (kinds 4, 5 and the rest); they run inside that SDK.
        when (kind) {
            0 -> callback(o)
            1 -> callback(o)
            2 -> callback(o)
            3 -> callback(o)
        }
    }
}
