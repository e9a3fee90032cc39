package app.callbacks2

import app.config.RemoteConfig2

object RemoteConfigSettingsInitializer : (RemoteConfig2.RemoteConfigSettingsBuilder) -> Unit {

    override fun invoke(builder: RemoteConfig2.RemoteConfigSettingsBuilder) {
        // 3600 seconds allows at most one fetch per hour.
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }
}
