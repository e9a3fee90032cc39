/*
 * Wraps a UserDao behind the ContactDao calls and runs each one on a four-thread pool, so callers
 * never touch the database on their own thread. Results go back through callbacks posted to the
 * main looper's Handler. Because the pool has four threads, queued tasks can run at the same time
 * and finish in any order.
 */
package app.model

import android.os.Handler
import android.os.Looper

import app.task.ProvideTask

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors


class UserDbRepository(userDeo: UserDao) : ContactDao {

    val userDao = userDeo
    val executor: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Created on first use, from whichever thread reads it first.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Override
    override fun insert(user: UserDb) {
        executor.execute(ProvideTask(this, 1, user))
    }

    @Override
    override fun clearAll() {
        executor.execute { userDao.deleteAll() }
    }

    @Override
    override fun update(userDb: UserDb) {
        // Deletes only when rows exist and then inserts, so afterwards the given user is the only
        // row unless another pooled task writes in between.
        executor.execute {
            val list = userDao.getAll()
            if (!list.isEmpty()) {
                userDao.deleteAll()
            }
            userDao.insert(userDb)
        }
    }

    @Override
    override fun queryUserName(onsuccess: ((String) -> Unit)) {
        executor.execute {
            // Hands over the stored user's access token, the credential that signed calls send;
            // with no stored user nothing is called.
            val users = userDao.getAll()
            if (users.isNotEmpty()) {
                val token = users.last().accessToken
                mainHandler.post { onsuccess(token) }
            }
        }
    }

    @Override
    override fun updateNotificationCount(countActiveVisit: Int) {
        executor.execute(
            UpdateNotificationCountTask(this, countActiveVisit))
    }

    @Override
    override fun updateAccountCount(countActiveVisit: Int) {
        executor.execute(UpdateAccountCountTask(this, countActiveVisit))
    }

    @Override
    override fun queryAllUsers(onsuccess: ((List<UserDb>?) -> Unit)) {
        executor.execute(DispatchRunnable(this, onsuccess))
    }

    @Override
    override fun execute(task: Runnable) {
        executor.execute(task)
    }
}
