/*
 * Runs as a Runnable on a worker, with type choosing how receiver and argument are cast. Any type
 * other than 1 replaces the stored user in the repository's DAO with the given UserDb.
 */
package ui.splash

import app.model.UserDb
import app.model.UserDbRepository
import i5.RecordResponseTypeA

internal class CacheTask(
    private val receiver: Any,
    private val type: Int,
    private val argument: Any
) : Runnable {
    @Override
    override fun run() {
        // A receiver or argument that doesn't match the chosen branch fails with
        // ClassCastException.
        if (type != 1) {
            // Replaces whatever user is stored with the given one
            val repository = receiver as UserDbRepository
            val userDb = argument as UserDb
            val d = repository.userDao
            val list = d.getAll()
            if (!list.isEmpty()) {
                d.deleteAll()
            }
            d.insert(userDb)

        } else {
            val response = receiver as RecordResponseTypeA
            val query = argument as String
            throw NullPointerException()
        }
    }
}
