/*
 * Holds an immutable map of named entries and exposes it as iterable name-to-entry pairs. Equality
 * and hash depend only on that map. Every Entry equals every other Entry and hashes to 0, so two
 * Parameters are equal exactly when their key sets match. Builder copies an existing instance's
 * entries into its own mutable map.
 */
package app.request2

/** A collection of named parameter entries. */
class Parameters(
    val entries: Map<String, Entry>
) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    override fun iterator() = entries.map { (key, value) -> key to value }.iterator()

    override fun toString() = "Parameters(entries=$entries)"

    override fun equals(other: Any?) = this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    companion object {
        /** An empty set of parameters. */
        @JvmField
        val EMPTY = Parameters(emptyMap())
    }

    class Entry {

        override fun equals(other: Any?) = this === other || other is Entry

        override fun hashCode() = 0

        override fun toString() = "Entry(value=null, memoryCacheKey=null)"
    }

    class Builder {

        private val entries = mutableMapOf<String, Entry>()

        constructor(parameters: Parameters) {
            entries += parameters.entries
        }
        
    }
}
