/*
 * Display formatters for numbers. formatPoints uses fixed UK grouping, and formatCashBack drops a
 * zero fraction, so 5.0 shows as 5 while 2.5 stays 2.5.
 */
package app.common

import java.text.NumberFormat
import java.util.Locale

/**
 * Points as shown on screen: digits grouped in thousands, with the given number of decimals.
 */
fun formatPoints(value: Number, decimals: Int): String {
    val format = NumberFormat.getNumberInstance(Locale.UK)
    // Equal minimum and maximum fix the decimals: 1234.5 with 2 shows as 1,234.50.
    format.minimumFractionDigits = decimals
    format.maximumFractionDigits = decimals
    return format.format(value)
}

/**
 * A cashback rate: a whole number without decimals, any other value as it is.
 */
fun formatCashBack(value: Float): String =
    if (value % 1f == 0f) value.toInt().toString() else value.toString()
