/*
 * Fills the iOS part of a dynamic link with an App Store id and a minimum app version of 1.0.1.
 */
package app.common

import com.google.firebase.dynamiclinks.DynamicLink

object IosParamsInit : (DynamicLink.IosParameters.Builder) -> Unit {

    override fun invoke(params: DynamicLink.IosParameters.Builder) {
        params.setAppStoreId("APP_STORE_ID")
        params.setMinimumVersion("1.0.1")
    }

}
