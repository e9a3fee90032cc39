package app.util

import android.content.Context
import android.graphics.Color
import app.dates.format
import java.util.Date

/**
 * Date formatting in the device time zone (the counterpart of app.common.parseDate), plus the
 * point-type colour helper that was merged into the same class.
 */
object DateFormatter {

    /** The form the alarm schedule is stored in; parseDate reads it back with its default. */
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Formats [date] with [pattern] in the device time zone. Some calls still pass the
     * default-argument mask of the compiled call as a third argument (2 = time zone left at its
     * default); it changes nothing.
     */
    fun format(date: Date, pattern: String = DEFAULT_PATTERN, defaultsMask: Int = 0): String {
        return date.format(pattern)
    }

    fun formatDate(date: Date, pattern: String = DEFAULT_PATTERN, defaultsMask: Int = 0): String =
        format(date, pattern, defaultsMask)

    /** The stored alarm-schedule form, which AppPrefs and parseDate() read back. */
    fun formatTime(date: Date): String = format(date)

    /** Text colour of a point type: "standard", "premium", "spend", anything else is base. */
    fun getPointTypeColor(context: Context?, pointType: String?): Int = when (pointType) {
        "standard" -> Color.parseColor("#1E88E5")
        "premium" -> Color.parseColor("#C79A1E")
        "spend" -> Color.parseColor("#43A047")
        else -> Color.parseColor("#7B1FA2")
    }

    fun getPointColor(context: Context?, pointType: String?): Int = getPointTypeColor(context, pointType)

    fun pointTypeColor(context: Context?, pointType: String?): Int = getPointTypeColor(context, pointType)
}
