/*
 * A horizontal LinearLayoutManager that shrinks items the farther their centers sit from the
 * middle of the list, and reports which item ended closest to the middle once scrolling stops.
 * Scaling is reapplied after every layout pass and every horizontal scroll step, so item sizes
 * track the items as they move. The snap report runs on its own, each time the scroll state turns
 * idle.
 */
package com.obroren.daali.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class BusinessSliderLayoutManager(context: Context, val recyclerView: RecyclerView) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    interface SnapListener {
        fun onItemSnapped(position: Int)
    }

    var snapListener: SnapListener? = null

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // Stays -1 when there are no children or none lies closer than one full width, and -1 is
        // still sent to the listener. For example, with a width of 1000 the center is 500, and a
        // child spanning 400 to 700 scores 50.
        var position = -1
        val centerX = (recyclerView.right - recyclerView.left) / 2
        var minDistance = recyclerView.width
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val x = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(
                child
            )) / 2
            val newDistance = abs(x - centerX)
            if (newDistance < minDistance) {
                minDistance = newDistance
                position = recyclerView.getChildLayoutPosition(child)
            }
        }
        if (snapListener != null) {
            snapListener!!.onItemSnapped(position)
        }
    }

    fun scaleChildren() {
        val mid = width / 2.0f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val x = abs(mid - childMid) / width
            // Scale falls with the square root of the offset as a fraction of the width: a child
            // centered 250 px off-center in a 1000 px list gives 1 - 0.1 * 0.5 = 0.95, while a
            // centered child stays at 1.
            val scale = 1.0f - 0.1f * sqrt(x.toDouble()).toFloat()
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        var scrolled = 0
        if (orientation == RecyclerView.HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
        }
        return scrolled
    }
}
