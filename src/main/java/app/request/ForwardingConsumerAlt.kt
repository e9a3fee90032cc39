package app.request

/**
 * Lets a Kotlin function act as kh.b_2. kind is stored but does not change what accept does.
 */
class ForwardingConsumerAlt(
    val callback: Function1<Any?, Unit>,
    val kind: Int
) : kh.b_2<Any?> {
    override fun accept(t: Any?) {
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
