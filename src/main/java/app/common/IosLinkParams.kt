package app.common

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Configures the iOS specific parameters of a dynamic link.
 */
public object IosLinkParams : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(params: DynamicLink.IosParameters.Builder) {
        with(params) {
            // Users without the app are sent to this App Store ID, and 1.0.1 is the minimum
            // version.
            setAppStoreId("YOUR_APP_STORE_ID")
            setMinimumVersion("1.0.1")
        }
    }
}
