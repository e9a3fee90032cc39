/*
 * Error handler that swallows every Throwable without reporting anything.
 */
package app.request

object IgnoreErrorLambda : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
