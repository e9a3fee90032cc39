/*
 * Configures ItemTouchHelper with no drag directions and left swipes only. It exposes the context
 * and the shared mutable review list to subclasses, which must keep items aligned with adapter
 * positions.
 */
package app.utils

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obroren.daali.model.ReviewModel

/**
 * Swipe-left-to-delete for a list of reviews; rows cannot be moved. Subclasses decide in onSwiped
 * what a swipe does with items[position].
 */
abstract class SwipeToDeleteCallback(
    val context: Context,
    val items: MutableList<ReviewModel>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Returning false rejects every drag attempt.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
