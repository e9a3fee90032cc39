/*
 * Forwards the invoke argument and defaultValue, with null becoming an empty string, to
 * loadProfileAndReward on the presenter's ProfileRepository, so that a ProfileCallback for the
 * presenter gets the result.
 */
package app.presenter

import app.request.ProfileRepository

class ProfileFieldUpdater(
    private val presenter: ProfilePresenter,
    private val defaultValue: String?
) : (String) -> Unit {

    override fun invoke(it: String) {
        val owner = presenter
        val repository: ProfileRepository = owner.repository
        repository.loadProfileAndReward(
            it,
            defaultValue ?: "",
            ProfileCallback(owner)
        )
    }
}
