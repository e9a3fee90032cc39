/*
 * Text and date helpers. capitalize changes only a first lowercase letter. The two parse functions
 * read dates in the default locale with a chosen time zone. formatRemainingTime measures the time
 * left until the end of a UTC day.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun String.capitalize(): String {

    return StringBuilder().apply {
        // Empty input gives an empty string, and a first character that is not lowercase is kept
        // as it is.
        if (this@capitalize.isNotEmpty()) {
            val first = this@capitalize[0]
            if (first.isLowerCase()) {
                var c: String = first
                    .toString()
                    .uppercase(Locale.getDefault())
                // Uppercasing can give several characters, for example "ß" gives "SS". Only the
                // first stays upper, so "ßa" becomes "Ssa".
                if (c.length > 1) {
                    if (first != '\u0149') c = c[0] + c.substring(1).lowercase(Locale.ROOT)
                } else if (c == first
                        .toString()
                        .uppercase(
                            Locale.ROOT
                        )
                ) {
                    // Where upper and title case differ, as for "ǆ" (upper "Ǆ", title "ǅ"), the
                    // title form is used.
                    c = Character.toTitleCase(first)
                        .toString()
                }
                append(c)
            } else {
                append(first)
            }
            append(this@capitalize, 1, this@capitalize.length)
        }
    }.toString()
}

fun String.parseDate(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    timeZone: TimeZone = TimeZone.getDefault()
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    // The current time is used only if the parser yields null. Text that cannot be parsed makes
    // parse throw ParseException.
    return parser.parse(this) ?: Date()
}

fun String.parseUtcDate(
    dateFormat: String = "yyyy-MM-dd HH:mm:ss",
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")
): Date {
    val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
    parser.timeZone = timeZone
    return parser.parse(this) ?: Date()
}

fun String.formatRemainingTime(isDetailedFormat: Boolean): String {
    // Expiry is 23:59:59 UTC on the receiver's day, so the receiver must be in yyyy-MM-dd form to
    // match the default pattern.
    val expiryDate = "$this 23:59:59".parseUtcDate()
    val now = Date()
    val diff = expiryDate.time - now.time
    val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
    val days = TimeUnit.SECONDS.toDays(seconds).toInt()
    // Each unit drops the larger unit's total. For example, 106200 s gives 1 day, 29-24 = 5 hours
    // and 1770-29*60 = 30 minutes.
    val hours = (TimeUnit.SECONDS.toHours(seconds) - days * 24).toInt()
    val minutes =
        (TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60).toInt()

    var minuteText = ""
    val valueText = StringBuilder()
    if (isDetailedFormat) {
        if (minutes != 0) minuteText = "$minutes " + if (minutes != 1) "minutes" else "minute"
        // With no days or hours left, only the minute text is returned, for example "45 minutes".
        if ((days <= 0) && (hours <= 0)) return minuteText

        if (days > 0) {
            valueText.append(days)
            // Exactly one day also shows hours ("1 day 5 hours"), while more days show only the
            // count ("3 days").
            if (days == 1) {
                valueText.append(" day ")
                valueText.append(hours)
                valueText.append(" hours")
            } else {
                valueText.append(" days")
            }
        } else {
            valueText.append(hours)
            valueText.append(if (hours == 1) " hour " else " hours ")
            valueText.append(minuteText)
        }

    } else {
        // The compact form always shows hours, for example "1 d 5 h" or "0 h 45 m".
        if (minutes != 0) minuteText = "$minutes m"
        if (days > 0) {
            valueText.append(days)
            valueText.append(" d ")
            valueText.append(hours)
            valueText.append(" h")
        } else {
            valueText.append(hours)
            valueText.append(" h ")
            valueText.append(minuteText)
        }
    }
    return valueText.toString()
}
