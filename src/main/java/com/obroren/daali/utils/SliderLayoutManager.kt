/*
 * A horizontal LinearLayoutManager that scales items down by their distance from the list's middle
 * and tells a listener each time scrolling comes to rest. It works like the business slider layout
 * manager but with twice the shrink factor and a snap callback that carries no position, so a
 * listener must work out the current item itself.
 */
package com.obroren.daali.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager(context: Context, val recyclerView: RecyclerView) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    var snapListener: SliderSnapListener? = null

    interface SliderSnapListener {
        fun onItemSnapped()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerCenterX: Int = recyclerView.left + (recyclerView.right - recyclerView.left) / 2
            var minDistance = recyclerView.width

            for (i in 0 until recyclerView.getChildCount()) {
                val child = recyclerView.getChildAt(i)
                val childCenterX: Int =
                    getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val newDistance: Int = abs(childCenterX - recyclerCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    recyclerView.getChildLayoutPosition(child)
                }
            }
            // Fires on every transition to idle, including when the list has no children.
            if (snapListener != null) {
                snapListener!!.onItemSnapped()
            }
        }
    }

    fun scaleChildren() {
        val scalingFactor = 0.2f
        val mid = width / 2.0f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedLeft(child) +
                    getDecoratedRight(child)) / 2.0f
            val x = abs(mid - childMid) / width
            // With factor 0.2, a child centered a quarter width off the middle scales to 1 - 0.2 *
            // 0.5 = 0.9, and one centered at the edge (x = 0.5) shrinks to about 0.86.
            val scale = 1.0f - scalingFactor * sqrt(x.toDouble()).toFloat()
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
        // A manager whose orientation was switched to vertical reports zero horizontal scroll, so
        // the list does not move sideways and no rescaling happens.
        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
        }
        return scrolled
    }
}
