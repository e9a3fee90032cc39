package app.request

import io.reactivex.rxjava3.functions.Consumer
/**
 * Lets a Kotlin function act as a Consumer. kind is stored but does not change what accept does.
 */
class ForwardingConsumer<T : Any>(
    val callback: Function1<T, Unit>,
    val kind: Int
) : Consumer<T> {
    override fun accept(t: T) {
        // Every kind forwards the value unchanged.
        when (kind) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            3 -> callback.invoke(t)
            4 -> callback.invoke(t)
            5 -> callback.invoke(t)
            6 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
