package app.model

import xh.n1

internal class UpdateNotificationCountTask(private val owner: UserDbRepository, private val optionType: Int) : Runnable {
    override fun run() {
        val dao = owner.userDao
        val users = dao.getAll()
        // Does nothing when no user is stored; otherwise updates the row n1 picks.
        if (users.isNotEmpty()) {
            dao.updateNotificationCount(optionType, (users.n1() as UserDb).rowId)
        }
    }
}
