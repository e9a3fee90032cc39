/*
 * RxJava Consumer that forwards each value to the wrapped function. All nine index branches make
 * the same call, so any index behaves the same.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer

class IndexedFunctionConsumer<T : Any>(
    private val function: (T) -> Unit,
    private val index: Int
) : Consumer<T> {
    override fun accept(value: T) = when (index) {
        0 -> function(value)
        1 -> function(value)
        2 -> function(value)
        3 -> function(value)
        4 -> function(value)
        5 -> function(value)
        6 -> function(value)
        7 -> function(value)
        else -> function(value)
    }
}
