/*
 * Logs the Boolean result of a finished Task under the tag "TAG", but only when the task
 * succeeded, so failures and cancellations log nothing. dispatchId 0 and every other id run the
 * same check and log.
 */
package app.callbacks2

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ConfigFetchCompleteListener(
    private val dispatchId: Int
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        when (dispatchId) {
            0 -> {
                // Nothing is logged unless the task succeeded.
                if (task.isSuccessful) {
                    // The cast is to a nullable Boolean, so a null result is logged as "null"
                    // instead of throwing.
                    val updated = task.result as Boolean?
                    Log.d("TAG", "Config params updated: $updated")
                }
            }

            else -> {
                if (task.isSuccessful) {
                    val updated = task.result as Boolean?
                    Log.d("TAG", "Config params updated: $updated")
                }
            }
        }
    }
}
