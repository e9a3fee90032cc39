/*
 * A singleton no-argument function that always returns null when invoked.
 */
package app.compose.focus

object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
