/*
 * Error handler that discards every Throwable it receives, doing nothing.
 */
package app.presenter

private object IgnoreErrorAction2 : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        //ignore
    }
}
