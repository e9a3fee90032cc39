/*
 * Adapts a Kotlin function into an RxJava Consumer that passes each received value straight to
 * handler; every branch of accept, whatever the selector, makes the same handler call.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer
import com.obroren.daali.ui.activity.MainActivity

class CallbackAdapter3<T : Any>(private val handler: (T) -> Unit, private val selector: Int) : Consumer<T>
    {

    /**
     * The cast to T is unchecked because T is erased, so a value of the wrong type fails only
     * where handler uses it.
     */
    fun consume(value: Any?) {
        MainActivity.DEFAULT_TAB
        handler(value as T)
    }

    override fun accept(value: T) {
        when (selector) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            3 -> handler(value)
            4 -> handler(value)
            5 -> handler(value)
            6 -> handler(value)
            else -> handler(value)
        }
    }
}
