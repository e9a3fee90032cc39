/*
 * A shared error handler that accepts any Throwable and does nothing with it.
 */
package app.request

object IgnoreErrorFunction2
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
