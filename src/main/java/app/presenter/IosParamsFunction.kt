/*
 * Supplies the iOS parameters for a dynamic link: the App Store id and the minimum app version
 * "1.0.1".
 */
package app.presenter

import com.google.firebase.dynamiclinks.DynamicLink

object IosParamsFunction : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(params: DynamicLink.IosParameters.Builder) {
        params.setAppStoreId("APP_STORE_ID")
        params.setMinimumVersion("1.0.1")
    }
}
