/*
 * Sets the Remote Config minimum fetch interval to one hour whenever a settings builder is passed
 * to this function.
 */
package app.callbacks2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(it: FirebaseRemoteConfigSettings.Builder) {
        // 3600 seconds
        it.setMinimumFetchIntervalInSeconds(3600L)
    }
}
