/*
 * Key and ImageVectorEntry are data classes, so keys with an equal theme and id match the same map
 * slot. Each entry keeps its config flags beside the stored c_2.
 */
package app.drawable.cache

import android.content.res.Resources
import java.lang.ref.WeakReference
import java.util.HashMap
import u1.c_2

// Image vectors cached per theme and resource id; the entries are only weakly referenced.
class VectorCache {
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class Key(
        val theme: Resources.Theme,
        val id: Int
    )

    data class ImageVectorEntry(
        val imageVector: c_2,
        val configFlags: Int
    )
}
