package app.request

/**
 * Use this where a stream error needs a handler but no callback should fire.
 */
object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        // Errors are deliberately ignored
    }
}
