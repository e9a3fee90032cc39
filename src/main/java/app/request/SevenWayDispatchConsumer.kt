/*
 * Adapts a Kotlin function to an RxJava Consumer; every branch of accept, including else, calls
 * function with the value, so caseIndex never changes the outcome.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
class SevenWayDispatchConsumer<T : Any>(private val function: (T) -> Unit, private val caseIndex: Int) : Consumer<T> {

    override fun accept(o: T) {
        when (caseIndex) {
            0 -> function.invoke(o)
            1 -> function.invoke(o)
            2 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            5 -> function.invoke(o)
            6 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }
}
