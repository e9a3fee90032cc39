package app.emoji

import androidx.emoji2.text.EmojiCompat
import app.emoji.config.ContextHolder

/**
 * The app's emoji processor over androidx EmojiCompat: made once by MyApplication, it starts
 * EmojiCompat with the context's configuration; text passes through unchanged until the emoji
 * font has loaded.
 */
class EmojiProcessor(config: ContextHolder) {
    init {
        config.config?.let { EmojiCompat.init(it) }
    }

    fun process(text: CharSequence?): CharSequence? {
        if (text == null || !isLoaded()) return text
        return EmojiCompat.get().process(text)
    }

    private fun isLoaded(): Boolean = try {
        EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
    } catch (e: IllegalStateException) {
        false
    }

    companion object {
        @Volatile
        @get:JvmName("peekInstance")
        @set:JvmName("putInstance")
        var instance: EmojiProcessor? = null

        @JvmStatic
        val instanceLock = Any()

        @JvmStatic
        fun getInstance(): EmojiProcessor =
            checkNotNull(instance) { "EmojiProcessor is not initialized" }
    }
}
