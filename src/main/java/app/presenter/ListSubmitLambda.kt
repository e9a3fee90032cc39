/*
 * firstOrNull means that with several stored rows only the first is written back. A null or empty
 * list does nothing.
 */
package app.presenter

import app.model.UserDb

/**
 * Takes the stored users (ContactDao.queryAllUsers) after an email change and writes the stored
 * user back through the presenter's user store; nothing happens when none is stored.
 */
class ListSubmitLambda(private val owner: UserRepositoryPresenter) : (List<UserDb>?) -> Unit {
    override fun invoke(users: List<UserDb>?) {
        users?.firstOrNull()?.let { owner.userDataSource.update(it) }
    }
}
