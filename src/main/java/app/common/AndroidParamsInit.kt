/*
 * Sets the Android part of a dynamic link so that it requires app version code 1 or later.
 */
package app.common

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParamsInit : (DynamicLink.AndroidParameters.Builder) -> Unit {

    override fun invoke(params: DynamicLink.AndroidParameters.Builder) {
        params.setMinimumVersion(1)
    }

}
