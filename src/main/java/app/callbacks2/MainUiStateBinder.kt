/*
 * Passes each UserDb it is invoked with straight to MainActivity.updateProfile, acting as a
 * one-argument callback.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.MainActivity
import app.model.UserDb

class MainUiStateBinder(
    private val activity: MainActivity
) : (UserDb) -> Unit {

    override fun invoke(user: UserDb) {
        activity.updateProfile(user)
    }

}
