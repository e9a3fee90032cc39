/*
 * A shared predicate object that returns false for every receiver.
 */
package app.jsr305

/**
 * Substitute for '{ false }'
 * */


object AlwaysFalseLambda : Function1<Any, Boolean> {
    override fun invoke(receiver: Any): Boolean {
        return false
    }
}
