/*
 * Hands the first user of a list to the callback and does nothing for an empty list.
 */
package app.presenter

import app.model.UserDb

class NonEmptyListAction(val callback: (UserDb) -> Unit) :
    (List<UserDb>) -> Unit {
    override fun invoke(list: List<UserDb>) {
        if (list.isNotEmpty()) {
            callback(list.first())
        }
    }
}
