package app.callbacks2

import hi.Function1
import ne.g_2

/**
 * Applies a single setting, the value 3600, which is one hour in seconds.
 */
object RemoteConfigSettingsInit : Function1<g_2.a_2, Unit> {
    override fun invoke(it: g_2.a_2) {
        // 3600 seconds
        it.a(3600L)
    }
}
