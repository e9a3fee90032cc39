package app.task

import app.model.UserDb
import app.model.UserDbRepository
import app.provider.DeferredResult.CaptionListener
import app.provider.ProvidedResult

/**
 * Runnable that dispatches on kind: 0 stores a ProvidedResult in a ProvideHolder and notifies its
 * callback; any other kind saves argument as a UserDb through the repository.
 */
public class ProvideTask(private val target: Any, private val kind: Int, private val argument: Any) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as ProvideHolder<Any>
                val value = argument as ProvidedResult<Any>
                // A holder takes one value; a second provide throws before the callback is
                // touched.
                if (holder.value !== ProvideHolder.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var listener: CaptionListener<Any>? = null
                // The callback is taken and cleared under the holder's lock in the same step that
                // sets the value, so it receives this value once.
                synchronized(holder) {
                    listener = holder.callback
                    holder.callback = null
                    holder.value = value
                }
                // Runs outside the lock; throws NullPointerException if the holder had no
                // callback.
                listener!!.onProvided(value)
            }
            else -> {
                val repository = target as UserDbRepository
                val user = argument as UserDb
                repository.userDao.save(user)
            }
        }
    }
}
