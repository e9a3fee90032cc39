/*
 * Turns dates into strings through the app.dates format extension, defaulting to the stored
 * alarm-schedule pattern, and maps point-type names to colour resources. format is the single
 * formatting path, since formatDate and formatTime forward to it. The three colour helpers all end
 * in getPointTypeColor, which resolves the chosen resource through ContextCompat.
 */
package app.util

import android.content.Context
import androidx.core.content.ContextCompat
import app.dates.format
import com.obroren.daali.R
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
        // defaultsMask never reaches the extension; only the date and the pattern are used.
        return date.format(pattern)
    }

    fun formatDate(date: Date, pattern: String = DEFAULT_PATTERN, defaultsMask: Int = 0): String =
        format(date, pattern, defaultsMask)

    /** The stored alarm-schedule form, which AppPrefs and parseDate() read back. */
    fun formatTime(date: Date): String = format(date)

    /**
     * Text colour of a point type, the colour of its point icon: "standard", "premium", "spend";
     * anything else is base.
     */
    fun getPointTypeColor(context: Context, pointType: String?): Int = ContextCompat.getColor(
        context,
        when (pointType) {
            "standard" -> R.color.colorPrimary
            "premium" -> R.color.colorGold
            "spend" -> R.color.colorRed
            else -> R.color.colorGray
        }
    )

    /**
     * Example: "Standard" or null matches no branch, because matching is exact and case-sensitive,
     * so either yields colorGray.
     */
    fun getPointColor(context: Context, pointType: String?): Int = getPointTypeColor(context, pointType)

    /**
     * A third name for the same lookup; all three return identical colours for identical input.
     */
    fun pointTypeColor(context: Context, pointType: String?): Int = getPointTypeColor(context, pointType)
}
