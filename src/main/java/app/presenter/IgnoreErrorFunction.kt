/*
 * Error handler that accepts any Throwable and discards it.
 */
package app.presenter

object IgnoreErrorFunction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) = Unit
}
