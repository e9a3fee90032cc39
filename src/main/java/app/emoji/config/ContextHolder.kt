/*
 * Chooses the emoji configuration once, at construction. DefaultEmojiCompatConfig returns null
 * when the device has no font provider, and the fallback's loader then reports success immediately
 * with a repo over Typeface.DEFAULT, so loading still completes.
 */
package app.emoji.config

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

/**
 * The emoji configuration for a context: the device's downloadable emoji font when it has one;
 * otherwise an empty emoji table over the default typeface, so processed text stays as it is.
 */
class ContextHolder(context: Context) {
    val config: EmojiCompat.Config = DefaultEmojiCompatConfig.create(context) ?: NoFontConfig()

    private class NoFontConfig : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loaded ->
        loaded.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
    })
}
