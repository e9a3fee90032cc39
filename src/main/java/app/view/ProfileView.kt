package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.ProfileModel

/**
 * The edit-profile screen as AccountAction's callbacks see it.
 */
interface ProfileView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun updateProfile(profile: ProfileModel)
}
