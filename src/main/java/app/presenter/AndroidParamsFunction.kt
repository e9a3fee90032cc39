/*
 * Supplies the Android parameters for a dynamic link, setting the minimum app version code to 1.
 */
package app.presenter

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParamsFunction : (DynamicLink.AndroidParameters.Builder) -> Unit {

    override fun invoke(params: DynamicLink.AndroidParameters.Builder) {
        params.setMinimumVersion(1)
    }
}
