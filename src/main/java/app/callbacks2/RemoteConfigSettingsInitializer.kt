/*
 * Configures a Remote Config settings builder with a minimum fetch interval of 3600 seconds (one
 * hour), and changes nothing else on the builder.
 */
package app.callbacks2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }
}
