/*
 * Logs a Firebase event carrying one string parameter on a FirebaseAnalytics instance that the
 * caller passes in. log, logParamEvent and loggingEvent forward their arguments unchanged to
 * logEvent, so all four names behave the same.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs [event] to Firebase Analytics with one string parameter, [paramName] = [value]. */
object AnalyticsLogger {

    fun logEvent(paramName: String, value: String, analytics: FirebaseAnalytics, event: String) {
        val params = Bundle()
        params.putString(paramName, value)
        // A new Bundle is built per call, so parameters never carry over from one event to the
        // next.
        analytics.logEvent(event, params)
    }

    fun log(paramName: String, value: String, analytics: FirebaseAnalytics, event: String) =
        logEvent(paramName, value, analytics, event)

    fun logParamEvent(paramName: String, value: String, analytics: FirebaseAnalytics, event: String) =
        logEvent(paramName, value, analytics, event)

    fun loggingEvent(paramName: String, value: String, analytics: FirebaseAnalytics, event: String) =
        logEvent(paramName, value, analytics, event)
}
