/*
 * Lambda object that sets the App Store id and the minimum version 1.0.1 on the iOS dynamic-link
 * parameters builder.
 */
package app.util

import com.google.firebase.dynamiclinks.DynamicLink

public object IosParametersInitializer : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(iosLinkParameters: DynamicLink.IosParameters.Builder) {
        iosLinkParameters.setAppStoreId("YOUR_APP_STORE_ID")
        iosLinkParameters.setMinimumVersion("1.0.1")
    }
}
