/*
 * Receives TapResearch placement callbacks and forwards each one as a tracked event. Both handlers
 * stamp the message with the milliseconds since the ConfigManager session started, submit it to
 * that session tracker's worker, and then write a debug log line.
 */
package com.obroren.daali.config

import android.util.Log
import app.manager.ConfigManager
import app.tasks.TrackedEvent
import com.tapr.sdk.PlacementEventListener
import com.tapr.sdk.TRPlacement

class TapResearchPlacementListener : PlacementEventListener {

    override fun placementReady(placement: TRPlacement?) {
        val manager = ConfigManager.getInstance()
        // A null placement or error message queues an empty string, so a ready placement with no
        // error still produces an event.
        val message = placement?.placementErrorMessage ?: ""
        // Queue the message, stamped with the time elapsed since the session started.
        val session = manager.session
        val elapsed = System.currentTimeMillis() - session.startTime
        val tracker = session.tracker
        tracker.worker.submit(TrackedEvent(tracker, elapsed, message))

        Log.d("Tap Research configure ", placement?.placementIdentifier ?: "")

    }

    override fun placementUnavailable(message: String?) {
        val manager = ConfigManager.getInstance()
        val text = message ?: ""
        val session = manager.session
        val elapsed = System.currentTimeMillis() - session.startTime
        val tracker = session.tracker
        tracker.worker.submit(TrackedEvent(tracker, elapsed, text))

        Log.d("Tap Research configure", message ?: "")
    }
}
