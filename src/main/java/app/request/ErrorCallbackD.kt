/*
 * Each value goes straight to the wrapped function, and its exceptions propagate to RxJava.
 */
package app.request

import io.reactivex.rxjava3.functions.Consumer

/**
 * Lets a Kotlin function act as an Rx Consumer; kind only tags the call site.
 */
class ErrorCallbackD<T : Any>(private val function: (T) -> Unit, private val kind: Int) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
