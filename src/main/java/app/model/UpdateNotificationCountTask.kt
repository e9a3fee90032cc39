package app.model

internal class UpdateNotificationCountTask(private val owner: UserDbRepository, private val optionType: Int) : Runnable {
    override fun run() {
        val dao = owner.userDao
        val users = dao.getAll()
        // Does nothing when no user is stored; otherwise updates the last row.
        if (users.isNotEmpty()) {
            dao.updateNotificationCount(optionType, (users.last() as UserDb).rowId)
        }
    }
}
