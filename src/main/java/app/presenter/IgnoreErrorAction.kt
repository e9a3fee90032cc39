/*
 * Error handler that takes any Throwable and does nothing with it.
 */
package app.presenter

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        //ignore this error

    }
}
