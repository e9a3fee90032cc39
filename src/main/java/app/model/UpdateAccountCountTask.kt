package app.model

import xh.n1

internal class UpdateAccountCountTask(private val repository: UserDbRepository, private val countActiveVisit: Int) : Runnable {
    override fun run() {
        val dao = repository.userDao
        val users = dao.getAll()
        // Does nothing when no user is stored; otherwise updates the row n1 picks.
        if (users.isNotEmpty()) {
            dao.updateAccountCount(countActiveVisit, (users.n1() as UserDb).rowId)
        }
    }
}
