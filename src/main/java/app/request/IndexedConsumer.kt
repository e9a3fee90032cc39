/*
 * RxJava Consumer that passes each value to a wrapped function. Every index branch, including
 * else, makes the same call, so index has no effect on behaviour.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer

class IndexedConsumer<T : Any>(
    private val function: (T) -> Unit,
    private val index: Int
) : Consumer<T> {
    /**
     * Calls the function directly, bypassing the index check in accept.
     */
    fun consume(value: T) = function(value)


    override fun accept(t: T) = when (index) {
        0 -> function(t)
        1 -> function(t)
        2 -> function(t)
        3 -> function(t)
        4 -> function(t)
        5 -> function(t)
        6 -> function(t)
        7 -> function(t)
        else -> function(t)
    }
}
