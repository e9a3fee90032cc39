/*
 * Passes the first user's accountCount to the callback; an empty list never invokes it.
 */
package app.presenter

import app.model.UserDb

class IntegerListAction(
    val callback: (Int?) -> Unit
) : (List<UserDb>) -> Unit {
    override fun invoke(list: List<UserDb>) {
        if (list.isNotEmpty()) {
            callback(list.first().accountCount)
        }
    }
}
