/*
 * Bitmaps stay referenced from this shared list until some caller removes them.
 */
package app.utils

import android.graphics.Bitmap

/** Keeps the bitmaps that saveRotatedImage produced, newest last. */
object ImageUtils {
    val images = ArrayList<Bitmap>()

    fun add(bitmap: Bitmap) {
        images.add(bitmap)
    }
}
