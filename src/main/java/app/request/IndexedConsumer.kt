package app.request

import kh.b_2
import wb.ValueConsumer

class IndexedConsumer<T>(
    private val function: (T) -> Unit,
    private val index: Int
) : b_2<T>, ValueConsumer<T> {
    override fun consume(value: T) = function(value)


    /**
     * Every index, including any outside 0..7, calls the same function; consume behaves
     * identically.
     */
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
