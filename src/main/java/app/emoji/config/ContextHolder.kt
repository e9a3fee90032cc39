package app.emoji.config

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

/** The emoji configuration for a context: the downloadable emoji font, when the device has one. */
class ContextHolder(context: Context) {
    val config: EmojiCompat.Config? = DefaultEmojiCompatConfig.create(context)
}
