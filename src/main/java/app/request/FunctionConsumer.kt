package app.request

import functions.Consumer

/**
 * Adapts a Kotlin function to Consumer. accept only forwards the value.
 */
class FunctionConsumer<T>(private val action: Function1<T, Unit>): Consumer<T> {
    override fun accept(value: T) = action.invoke(value)
}
