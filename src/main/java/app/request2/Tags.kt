package app.request2

/**
 * A collection of arbitrary tags keyed by class.
 */
class Tags(private val tags: Map<Class<*>, Any>) {

    override fun toString() = "Tags(tags=$tags)"

    /**
     * Equality and hash rest only on the class-to-tag map, so equal maps give equal Tags.
     */
    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    companion object {
        /** An empty set of tags. */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
