package app.listeners

import android.app.job.JobParameters
import app.model.UserDbRepository
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/** Runnable that performs one of several actions, chosen by [mode]. */
class ActionRunnable(val target: Any?, val mode: Int, val arg: Any?) : Runnable {

    /**
     * Each mode expects its own target and arg types; a mismatched pair throws ClassCastException
     * when run.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val service = target as JobInfoSchedulerService
                val parameters = arg as JobParameters
                // Passing false tells the job scheduler the job does not need rescheduling.
                service.jobFinished(parameters, false)
            }
            // getAll runs on whatever thread runs this runnable; only the callback is moved to the
            // main thread.
            1 -> {
                val repository = target as UserDbRepository
                @Suppress("UNCHECKED_CAST")
                val callback = arg as (Any?) -> Any?
                val list = repository.userDao.getAll()
                // Hand the loaded list to the callback on the main thread
                repository.mainHandler.post { callback(list) }
            }
            // R8 also merged here a TapResearch SDK runnable (its EventActivity's image setter); it
            // runs inside that SDK.
        }
    }
}
