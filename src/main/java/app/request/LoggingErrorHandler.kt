/*
 * Logs a fixed debug message for any error, discarding the throwable.
 */
package app.request

import android.util.Log

object LoggingErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Log.d("onFailure", "Request failed, Please try again")
    }
}
