/*
 * Runs one of three queued actions chosen by kind, with first and second holding that kind's
 * arguments, cast at run time.
 */
package v

import androidx.lifecycle.DispatchQueue

class DispatchTask(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val wakeLock = first as LocaleStorage.SerialQueue
                val callback = second as Runnable
                try {
                    callback.run()
                } finally {
                    // In finally so the serial queue moves on to its next task even when the
                    // callback throws.
                    wakeLock.scheduleNext()
                }
            }
            1 -> {
                val dispatchQueue = first as DispatchQueue
                val runnable = second as Runnable
                // A refused offer, such as on a full bounded queue, fails loudly instead of
                // dropping the runnable; otherwise the queue is drained at once.
                if (!dispatchQueue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                dispatchQueue.drainQueue()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as (List<*>) -> Any?
                val userList = second as List<*>
                callback(userList)
            }
        }
    }

}
