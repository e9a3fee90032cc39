/*
 * Reports any Throwable as a fixed message with status 400, ignoring the callback's result.
 */
package app.request

class StatusErrorHandler(private val callback: (String, Int) -> Any?): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback("Request failed, Please try again", 400)
    }
}
