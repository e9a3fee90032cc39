package app.request

import app.consumer.ValueConsumer
import app.listener.AcceptConsumer
import com.obroren.daali.ui.activity.MainActivity

/**
 * Adapts a single handler to both consumer interfaces, passing values through unchanged.
 */
class CallbackAdapter3(private val handler: (Any?) -> Unit, private val selector: Int) : ValueConsumer,
    AcceptConsumer {

    override fun consume(value: Any?) {
        MainActivity.DEFAULT_TAB
        handler(value)
    }

    override fun accept(value: Any?) {
        // Every selector value, unknown ones included, forwards to the same handler.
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
