package app.util.ordering

import app.util.compare.Precision

/**
 * Base class for items that are ordered by a key which has to be prepared first. [prepareKey] is
 * called on both items before each comparison, and [onTie] is called on this item when the
 * comparison is undecided.
 */
abstract class OrderedItem : Comparable<Any> {

    /**
     * Called before the comparison. It must provide all relevant information which is needed
     * within the comparison.
     */
    abstract fun prepareKey()

    /**
     * Called when the comparison is undecided.
     */
    abstract fun onTie()

    override fun compareTo(other: Any): Int {
        val obj1 = this
        // Throws ClassCastException when other is not an OrderedItem.
        val obj2 = other as OrderedItem

        obj1.prepareKey()
        obj2.prepareKey()

        val r = Precision.compare(2, 2)

        // Only the receiver's onTie runs, never other's, and only when the result is zero.
        if (r == 0) {
            obj1.onTie()
        }

        return r
    }
}
