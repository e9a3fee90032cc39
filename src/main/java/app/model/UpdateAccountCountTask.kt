package app.model

internal class UpdateAccountCountTask(private val repository: UserDbRepository, private val countActiveVisit: Int) : Runnable {
    override fun run() {
        val dao = repository.userDao
        val users = dao.getAll()
        // Does nothing when no user is stored; otherwise updates the last row.
        if (users.isNotEmpty()) {
            dao.updateAccountCount(countActiveVisit, (users.last() as UserDb).rowId)
        }
    }
}
