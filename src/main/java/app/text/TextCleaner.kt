/*
 * Turns possibly-null HTML text into trimmed plain text. TextCleaner exposes the same extension as
 * an object method.
 */
package app.text

import android.text.Html

/** Notification text as plain text: markup and entities decoded, ends trimmed, null as "". */
fun String?.clean(): String {
    if (this == null) return ""
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}

object TextCleaner {
    fun clean(text: String?): String = text.clean()
}
