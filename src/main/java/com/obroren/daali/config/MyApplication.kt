/*
 * Sets up app-wide services when the process starts. After the base setup it installs EmojiCompat
 * from a ContextHolder's config and registers TapResearch with a placement listener. The timer
 * state is shared across the process in the companion object. TimerController.startTimer arms a
 * one-shot task that sets timeoutReached after 60000 ms, and stopTimer cancels the task and the
 * timer and clears both flags.
 */
package com.obroren.daali.config

import app.di.BaseApplication
import androidx.emoji2.text.EmojiCompat
import app.emoji.config.ContextHolder
import com.tapr.sdk.TapResearch
import java.util.Timer
import java.util.TimerTask

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val config = ContextHolder(this)
        // EmojiCompat.init makes the one instance; a second call keeps the first.
        EmojiCompat.init(config.config)

        TapResearch.configure(
            "YOUR_TAPRESEARCH_API_TOKEN",
            this,
            TapResearchPlacementListener()
        )
    }

    object TimerController {
        fun startTimer() {
            // Nothing starts while timerStopped is true; otherwise each call creates a new Timer
            // and a new task.
            if (!timerStopped) {
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        timeoutReached = true
                    }
                }
                timer?.schedule(timerTask, 60000)
            }
        }

        fun stopTimer() {
            timerTask?.cancel()
            timer?.cancel()
            timeoutReached = false
            timerStopped = false
        }
    }

    companion object TimerState {
        var timeoutReached = false
        var timer: Timer? = null
        var timerTask: TimerTask? = null
        var timerStopped: Boolean = false

        /** Set while a gift card payment runs outside the app; cleared when its result is read. */
        var paymentInProgress: Boolean = false
    }
}
