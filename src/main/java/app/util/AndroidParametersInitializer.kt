/*
 * Lambda object that sets minimum version 1 on the Android dynamic-link parameters builder used by
 * createShortLink.
 */
package app.util

import com.google.firebase.dynamiclinks.DynamicLink

public object AndroidParametersInitializer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(androidLinkParameters: DynamicLink.AndroidParameters.Builder) {
        androidLinkParameters.setMinimumVersion(1)
    }
}
