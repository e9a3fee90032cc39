package app.common

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Configures the Android specific parameters of a dynamic link.
 */
public object AndroidLinkParams : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(params: DynamicLink.AndroidParameters.Builder) {
        // Installs older than version code 1 are sent to the store to update.
        params.setMinimumVersion(1)
    }
}
