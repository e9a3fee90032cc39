/*
 * Wraps a two-argument Kotlin lambda as an RxJava 3 BiFunction; apply calls the lambda and returns
 * its result unchanged.
 */
package app.adapter

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Lets a Kotlin two-argument function act as an Rx BiFunction; kind only tags the call site.
 */
class BiFunctionAdapter<T1 : Any, T2 : Any, R : Any>(private val kind: Int, private val function: (T1, T2) -> R) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = function(t1, t2)
}
