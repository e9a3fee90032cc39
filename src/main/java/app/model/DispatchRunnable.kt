/*
 * getAll blocks, so run belongs on a worker thread. The list reaches the callback only through a
 * post to mainHandler.
 */
package app.model

/** Reads every stored user off the main thread and hands the list to [callback] on the main thread. */
class DispatchRunnable(
    private val repository: UserDbRepository,
    private val callback: (List<UserDb>?) -> Unit
) : Runnable {
    override fun run() {
        val users = repository.userDao.getAll()
        repository.mainHandler.post { callback(users) }
    }
}
