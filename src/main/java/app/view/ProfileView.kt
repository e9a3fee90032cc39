/*
 * Callbacks that profile requests report through: progress under either name, because showProgress
 * forwards to setLoading; an expired session; and the updated profile for the screen to show.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.ProfileModel

/**
 * The edit-profile screen as AccountAction's callbacks see it.
 */
interface ProfileView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun updateProfile(profile: ProfileModel)
}
