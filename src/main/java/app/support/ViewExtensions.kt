/*
 * Visibility helpers and the border rule for a profile container, written as View extensions and
 * top-level functions. AppUtils' companion wraps each one as a @JvmStatic method, so Java callers
 * can write AppUtils.show(view) and the like. Every wrapper only forwards, so behaviour changes
 * belong in the extensions.
 */
package app.support

import android.view.View
import android.widget.FrameLayout
import com.obroren.daali.R

// The app's view helpers from the companion of AppUtils (an R8-merged class whose other parts are
// library internals), as the View extensions the callers use.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The accent border marks a profile with at least one selected (unread) item. */
fun setBorderBackground(selectedIndicesCount: Int, container: FrameLayout) {
    // Example: a count of 2 picks the accent border, while 0 or a negative count picks the plain
    // one.
    val bgRes = if (selectedIndicesCount > 0) {
        R.drawable.bg_view_border_round_accent
    } else {
        R.drawable.bg_view_border_round
    }
    container.setBackgroundResource(bgRes)
}

/**
 * The app's own part of AppUtils: the view helpers of its companion, in the static form the callers
 * use. app/support/AppUtils.kt, the R8 merge of these helpers with library internals, stays out of
 * the build; this is the copy that is built.
 */
class AppUtils {
    companion object {
        @JvmStatic
        fun show(view: View) = view.show()

        @JvmStatic
        fun gone(view: View) = view.gone()

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

        /**
         * The call is fully qualified because an unqualified setBorderBackground here would
         * resolve to this companion method itself and recurse.
         */
        @JvmStatic
        fun setBorderBackground(selectedIndicesCount: Int, container: FrameLayout) =
            app.support.setBorderBackground(selectedIndicesCount, container)
    }
}
