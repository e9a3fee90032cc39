/*
 * Writes a freshly loaded ProfileModel onto the stored user, then shows it. The stored user list
 * arrives, and the first user's name, email, image, counts and verify flag are overwritten. The
 * user is saved through ProfilePresenter's userDataSource, and the profile goes to the view.
 */
package app.presenter

import app.model.UserDb
import com.obroren.daali.model.ProfileModel

class StoredUserProfileUpdate(
    private val presenter: ProfilePresenter,
    private val profile: ProfileModel
) : (List<UserDb>?) -> Unit {

    /**
     * Only the first stored user is updated; an empty list leaves storage and view untouched.
     */
    override fun invoke(users: List<UserDb>?) {
        if (!users.isNullOrEmpty()) {
            // A first element that is not a UserDb throws ClassCastException.
            val user = users.first() as UserDb
            user.apply {
                user_name = profile.name
                email = profile.email
                image = profile.image
                notificationCount = profile.notification
                accountCount = profile.accountCount
                activeAccountCount = profile.activeAccountCount
                // Verified only when emailVerify is exactly "1".
                email_verify = (profile.emailVerify == "1")
            }

            // The user from the list is changed in place and saved before the view is updated.
            presenter.userDataSource.update(user)
            presenter.view.setProfile(profile)
        }
    }
}
