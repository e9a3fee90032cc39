/*
 * lastOrNull picks the last row if there are several. A null list and an empty list are both
 * ignored, and onUser is not called.
 */
package app.presenter

import app.model.UserDb

/**
 * Takes the stored-user list (ContactDao.queryAllUsers) and hands its user to [onUser]; the table
 * holds one user (ContactDao.update replaces it), and nothing is called when none is stored.
 */
class ListResultLambda(private val onUser: (UserDb) -> Unit) : (List<UserDb>?) -> Unit {
    override fun invoke(users: List<UserDb>?) {
        users?.lastOrNull()?.let(onUser)
    }
}
