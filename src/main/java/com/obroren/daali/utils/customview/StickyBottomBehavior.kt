/*
 * A CoordinatorLayout behavior for a child view that takes part in nested scrolling only when the
 * reported axes are exactly vertical.
 */
package com.obroren.daali.utils.customview

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class StickyBottomBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        view: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Combined vertical and horizontal axes fail this equality, so the behavior declines them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        view: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        throw NullPointerException()

    }
}
