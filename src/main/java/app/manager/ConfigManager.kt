/*
 * One instance exists per process, built on the first getInstance call, and its Session records
 * the start time at that moment. The Tracker's executor runs tasks one at a time on a daemon
 * thread named session-log, so that thread never keeps the process alive. record appends under the
 * tracker's lock.
 */
package app.manager

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's session log: messages (such as TapResearch placement errors) are stamped with the
 * time since the session started and recorded on a background worker.
 */
class ConfigManager private constructor() {
    val session = Session()

    class Session {
        val startTime: Long = System.currentTimeMillis()
        val tracker = Tracker()
    }

    class Tracker {
        val worker: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "session-log").apply { isDaemon = true }
        }
        val entries: MutableList<String> = ArrayList()

        @Synchronized
        fun record(elapsed: Long, message: String) {
            // For example, record(1500, "tap") stores "1500 tap".
            entries.add("$elapsed $message")
        }
    }

    companion object {
        private val shared by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = shared
    }
}
