/*
 * Static helpers that concatenate strings, check parameters against null, record four flags on a
 * ComposerImpl and map small integer codes to fixed strings.
 */
package app.request

import compose.ComposerImpl
import formatting.LongFormatter
import kotlin.jvm.internal.Intrinsics

object GiftCardHelpers {
    @JvmStatic
    fun concatThree(left: String, middle: String, right: String): String {
        return (left + middle) + right
    }

    @JvmStatic
    fun appendLongWithSuffix(value: Long, builder: StringBuilder, key: String) {
        // The formatted number is written first and key directly after it, with no separator.
        builder.append(LongFormatter.format(value))
        builder.append(key)
    }

    // Each value is checked against null under the parameter name that follows it
    @JvmStatic
    fun requireAllPairs(
        value1: String?,
        name1: String,
        value2: String?,
        name2: String,
        value3: String?,
        name3: String
    ) {
        Intrinsics.checkNotNullParameter(value1, name1)
        Intrinsics.checkNotNullParameter(value2, name2)
        Intrinsics.checkNotNullParameter(value3, name3)
    }

    @JvmStatic
    fun setFourFlags(
        composer: ComposerImpl,
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean
    ) {
        // Flags are recorded in argument order, first to fourth.
        composer.recordFlag(first)
        composer.recordFlag(second)
        composer.recordFlag(third)
        composer.recordFlag(fourth)
    }

    @JvmStatic
    fun suffixForCode(code: Int): String {
        // Codes 1 to 6 map to suffixes; for example, 3 gives "_astfd". Any other code, such as 0
        // or 7, throws NullPointerException.
        return when (code) {
            6 -> "_bs"
            5 -> "_fs"
            4 -> "_asti"
            3 -> "_astfd"
            2 -> "_astui"
            1 -> "_as"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun errorNameForCode(code: Int): String {
        // Only codes 1 to 5 are covered; for example, 5 gives "NETWORK_ERROR". Codes 0 or 6 throw
        // NullPointerException.
        return when (code) {
            5 -> "NETWORK_ERROR"
            4 -> "INTEGRATION_ERROR"
            3 -> "SERVER_ERROR"
            2 -> "SDK_ERROR"
            1 -> "INTERNAL_ERROR"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun documentNameForCode(code: Int): String {
        // Unknown codes return the four-letter string "null", not a null reference, so the result
        // is never null.
        return when (code) {
            2 -> "RenderOptions"
            1 -> "Document"
            else -> "null"
        }
    }
}
