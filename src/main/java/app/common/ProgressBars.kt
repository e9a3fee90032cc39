/*
 * One helper that maps two string amounts onto a ProgressBar.
 */
package app.common

import android.widget.ProgressBar

/**
 * Shows [current] out of [target] (numeric strings; no current counts as 0) as a percentage on the
 * bar, like the voucher rows do.
 */
fun setPercentProgress(bar: ProgressBar, current: String?, target: String) {
    // A current of 30 against a target of 120 gives 25, and toInt() truncates any fraction toward
    // zero.
    bar.progress = ((current?.toFloat() ?: 0F) / target.toFloat() * 100).toInt()
}
