/*
 * A dialog's owner implements both methods, one for each button.
 */
package app.callbacks

/**
 * The two buttons of a confirm dialog.
 */
interface BackPressedCallback {
    fun onPositive()

    fun onNegative()
}
