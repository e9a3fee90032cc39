/*
 * Builds the image_cache location under a given directory by string joining, with rootLength
 * deciding whether the relative name is already rooted. Because "image_cache" contains no
 * separator or colon, rootLength returns 0 and the name is always appended to the given path.
 */
package app.files

import java.io.File

open class FileCacheHelper {
    companion object {
        @JvmStatic
        fun resolveCacheFile(file: File): File {
            val relative = File("image_cache")
            val rootLength = rootLength(relative.path)
            return if (rootLength <= 0) {
                val s = file.toString()
                // A separator is added only when the path is non-empty and lacks a trailing one:
                // "/data/cache" gives "/data/cache/image_cache", and "" gives "image_cache".
                if (s.isEmpty() || s.endsWith(File.separatorChar)) {
                    File(s + relative)
                } else {
                    File(s + File.separatorChar + relative)
                }
            } else {
                relative
            }

        }

        /**
         * Returns the length of the root prefix: 1 for a leading separator, up to and including
         * the separator after the share name for a double-separator prefix, index plus 1 for a
         * drive form such as "C:/x" (3), the full length for a bare "C:", else 0.
         */
        private fun rootLength(s: String): Int {
            s.let {
                val indexOf = it.indexOf(File.separatorChar, 0)
                if (indexOf == 0) {
                    if (it.length <= 1 || it[1] != File.separatorChar) {
                        return 1
                    }
                    val indexOf2 = it.indexOf(File.separatorChar, 2)
                    if (indexOf2 < 0) {
                        return 1
                    }
                    // UNC path: the root ends after the share name
                    val indexOf3 = it.indexOf(File.separatorChar, indexOf2 + 1)
                    return if (indexOf3 >= 0) indexOf3 + 1 else it.length
                } else if (indexOf <= 0 || it[indexOf - 1] != ':') {
                    return if (indexOf != -1 || !it.endsWith(':')) {
                        0
                    } else it.length
                } else {
                    return indexOf + 1
                }
            }

        }
    }
}
