/*
 * Adapts a Kotlin function to a Consumer, forwarding each accepted value to it.
 */
package app.request

import functions.Consumer

class FunctionConsumer<T : Any>(private val action: Function1<T, Unit>, private val index: Int): Consumer<T> {
    override fun accept(value: T) = action.invoke(value)
}
