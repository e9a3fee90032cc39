/*
 * Passes the accountCount of the first UserDb in a list to onResult; a null or empty list makes no
 * call.
 */
package app.presenter

import app.model.UserDb

class FirstBusinessListener(
    private val onResult: (businessId: Int) -> Unit
) : Function1<List<UserDb>?, kotlin.Unit> {

    override fun invoke(it: List<UserDb>?): kotlin.Unit {
        if (!it.isNullOrEmpty()) {
            val accountCount = it.first().accountCount
            onResult(accountCount)
        }
    }
}
