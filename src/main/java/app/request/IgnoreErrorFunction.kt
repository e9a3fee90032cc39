/*
 * Error handler that drops every Throwable, so failures produce no callback.
 */
package app.request

object IgnoreErrorFunction : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
    }

}
