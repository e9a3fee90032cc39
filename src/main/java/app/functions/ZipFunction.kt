/*
 * Adapts a Kotlin lambda to RxJava's Function5, the combiner that zip takes for five sources;
 * apply passes its arguments straight through in order and returns the lambda's result.
 */
package app.functions

import io.reactivex.rxjava3.functions.Function5

/**
 * Lets a Kotlin five-argument function act as an Rx Function5; kind only tags the call site.
 */
class ZipFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
    private val kind: Int,
    private val function: (T1, T2, T3, T4, T5) -> R
) : Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R = function(t1, t2, t3, t4, t5)
}
