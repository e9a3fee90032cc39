/*
 * Captures an elapsed time and a message so that tracker.record runs later, on whichever thread
 * executes this Runnable.
 */
package app.tasks

import app.manager.ConfigManager

/** One session-log entry, recorded on the tracker's worker. */
class TrackedEvent(
    private val tracker: ConfigManager.Tracker,
    private val elapsed: Long,
    private val message: String,
) : Runnable {
    override fun run() {
        tracker.record(elapsed, message)
    }
}
