/*
 * Carries the drawable and request of a finished image load, along with the data source code, the
 * memory and disk cache keys, and the sampling and placeholder-cache flags. Equality compares all
 * seven properties, and the hash folds them in declaration order.
 */
package app.request2

import android.graphics.drawable.Drawable
import memory.MemoryCache

/** Represents a successful [ImageResult]. */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: Int,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?) = this === other || other is SuccessResult &&
        drawable == other.drawable &&
        request == other.request &&
        dataSource == other.dataSource &&
        memoryCacheKey == other.memoryCacheKey &&
        diskCacheKey == other.diskCacheKey &&
        isSampled == other.isSampled &&
        isPlaceholderCached == other.isPlaceholderCached

    /**
     * Uses a 31-multiplier fold over each property in turn; a null cache key contributes 0, so
     * nullable keys never throw here.
     */
    override fun hashCode() = 31 * (31 * (31 * (
        31 * (31 * (31 * drawable.hashCode() + request.hashCode()) + dataSource.hashCode()) +
        (memoryCacheKey?.hashCode() ?: 0)) +
        (diskCacheKey?.hashCode() ?: 0)) +
        isSampled.hashCode()) +
        isPlaceholderCached.hashCode()
}
