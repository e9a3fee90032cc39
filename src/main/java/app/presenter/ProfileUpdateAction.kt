package app.presenter

import app.model.UserDb
import com.obroren.daali.model.ProfileModel

class ProfileUpdateAction(
    val presenter: UserPresenter2,
    val profile: ProfileModel
) : (List<UserDb>) -> Unit {


    override fun invoke(userDbList: List<UserDb>) {

        if (userDbList.isNotEmpty()) {
            val userDb = xh.w_2.n1(userDbList)
                userDb.name = profile.name
                userDb.email = profile.email
                userDb.image = profile.image
                userDb.notificationCount = profile.notification
                userDb.accountCount = profile.accountCount
                userDb.activeAccountCount = profile.activeAccountCount
                userDb.emailVerified = profile.emailVerify == "1"
            presenter.getUserDataSource().updateUser(userDb)

            val dbUser = xh.w_2.n1(userDbList)
            presenter.view.updateProfile(dbUser)
        }
    }
}
