/*
 * Copies a freshly fetched profile into the first stored user row, saves that row through
 * userDataSource and shows it on the view. A null or empty list leaves everything unchanged.
 */
package app.presenter

import app.model.UserDb
import com.obroren.daali.model.ProfileModel

class ProfileUpdateAction(
    val presenter: UserPresenter2,
    val profile: ProfileModel
) : (List<UserDb>?) -> Unit {


    override fun invoke(userDbList: List<UserDb>?) {

        if (!userDbList.isNullOrEmpty()) {
            val userDb = userDbList.first()
                userDb.user_name = profile.name
                userDb.email = profile.email
                userDb.image = profile.image
                userDb.notificationCount = profile.notification
                userDb.accountCount = profile.accountCount
                userDb.activeAccountCount = profile.activeAccountCount
                // Only the exact string "1" counts as verified; "0", null or any other value gives
                // false.
                userDb.email_verify = profile.emailVerify == "1"
            presenter.userDataSource.update(userDb)

            val dbUser = userDbList.first()
            presenter.view.updateProfile(dbUser)
        }
    }
}
