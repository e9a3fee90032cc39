/*
 * Copies a freshly loaded ProfileModel into the first locally stored user and saves it through the
 * presenter's userDataSource. A null or empty list leaves storage untouched.
 */
package app.presenter

import app.model.UserDb
import com.obroren.daali.model.ProfileModel

class ProfileSyncFunction(private val presenter: AccountAction, private val profile: ProfileModel) : (List<UserDb>?) -> Unit {
    override fun invoke(userList: List<UserDb>?) {
        if (!userList.isNullOrEmpty()) {
                userList.first().apply {
                user_name = profile.name
                email = profile.email
                image = profile.image
                notificationCount = profile.notification
                accountCount = profile.accountCount
                activeAccountCount = profile.activeAccountCount
                // Only the string "1" counts as verified; "0", any other value or null gives
                // false.
                email_verify = (profile.emailVerify == "1")
            }.also {
                presenter.userDataSource.update(it)
            }

        }
    }
}
