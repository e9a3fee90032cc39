package app.request

/**
 * caseIndex has no effect: every branch, and any value outside 0..6, calls function once.
 */
class SevenWayDispatchConsumer(private val function: (Any?) -> Unit, private val caseIndex: Int) : kh.b_2<Any?> {

    override fun accept(o: Any?) {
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
