/*
 * Passes only the first UserDb of a list to the callback; an empty list calls nothing.
 */
package app.presenter

import app.model.UserDb

class NonEmptyListHandler(
    private val callback: (UserDb) -> Unit
) : (List<UserDb>) -> Unit {

    override fun invoke(list: List<UserDb>) {
        if (list.isNotEmpty()) {
            callback(list.first())
        }
    }
}
