/*
 * Wraps a Float as a dp size: Dp(1.5f) prints "1.5.dp", and NaN prints "Dp.Unspecified".
 */
package ui.density

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)
}
