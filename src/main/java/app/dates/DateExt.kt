/*
 * Date-to-string extensions that build a fresh SimpleDateFormat per call, since that class is not
 * thread-safe.
 */
package app.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The counterpart of app.common.parseDate: formats in the device time zone by default. */
fun Date.format(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    // The instant is printed in the given zone, so the same Date shows different clock times in
    // different zones.
    formatter.timeZone = timeZone
    return formatter.format(this)
}

/**
 * Always uses the device time zone, and only the pattern can vary.
 */
fun Date.formatDate(dateFormat: String = "yyyy-MM-dd HH:mm:ss"): String = format(dateFormat)
