package app.callbacks2

import androidx.lifecycle.Observer

class LiveDataObserver<T>(
    val callback: (T) -> Unit,
    val kind: Int
) : Observer<T> {
    /**
     * Kinds 0 and 1 pass the value straight to the callback. R8 also merged here the Stripe SDK's
     * observers (kinds 2, 3 and the rest); they run inside that SDK.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                callback(value)
            }
            1 -> {
                callback(value)
            }
        }
    }
}
