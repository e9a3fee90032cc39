/*
 * Two read-only properties, which an implementation may supply as constructor vals.
 */
package app.contract

import app.request.ProfileRepository
import app.view.ProfileView

/**
 * The edit-profile presenter: its view and the profile repository its requests use.
 */
interface AccountContract {
    val view: ProfileView

    val repository: ProfileRepository
}
