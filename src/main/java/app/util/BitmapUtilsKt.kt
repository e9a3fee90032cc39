/*
 * Caps a bitmap's longer side at 1920 px and keeps its aspect ratio. The same bitmap is returned
 * when it is already small enough or when scaling throws.
 */
package app.util

import android.graphics.Bitmap

fun Bitmap.downscaleBitmap(): Bitmap {
    try {
        val maxHeight = 1920
        val maxWidth = 1920
        // Square and portrait images cap the height and landscape images cap the width: 4000x3000
        // becomes 1920x1440, and 1000x800 comes back unchanged.
        if (height >= width) {
            if (height > maxHeight) {
                return Bitmap.createScaledBitmap(
                    this, (maxHeight * (width.toDouble()
                            / height.toDouble())
                        ).toInt(), maxHeight, false
                )
            }
        } else {
            if (width > maxWidth) {
                return Bitmap.createScaledBitmap(
                    this, maxHeight, (maxWidth * (height.toDouble()
                            / width.toDouble())).toInt(), false
                )
            }
        }
    } catch (e: Exception) {
        // Scaling failures are ignored, and the bitmap is returned as it is.
    }
    return this
}
