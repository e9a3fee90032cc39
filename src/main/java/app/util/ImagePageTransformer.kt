/*
 * Reads position as the page's offset in page widths from the centre (0 centred, -1 one page left,
 * 1 one page right) and branches on that range to set alpha, translation and scale.
 */
package app.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Image pager transition: the page leaving to the left slides as usual, the page coming from the
 * right fades in and grows from 75% while staying in place under it (the pager draws pages in
 * reverse order, so the sliding page stays on top).
 */
class ImagePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f -> page.alpha = 0f
            // Resets every property because a reused page may still carry the values set by the
            // entering branch.
            position <= 0f -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1f -> {
                page.alpha = 1f - position
                // Cancels the pager's own slide, so the page stays where it is.
                page.translationX = page.width * -position
                // Example: at position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and the alpha is
                // 0.5; at position 1 the scale is 0.75 and the page is fully transparent.
                val scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
            else -> page.alpha = 0f
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
