/*
 * Null or empty lists are ignored; otherwise the first element is cast to UserDb and passed on.
 */
package app.presenter

import app.model.UserDb

class NonEmptyListHandler2(private val callback: (UserDb) -> Unit) : (List<*>?) -> Unit {

    override operator fun invoke(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            callback(list.first() as UserDb)
        }
    }
}
