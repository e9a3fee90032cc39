/*
 * Sets a fixed preview title and takes the preview description from the shared ObjectRef when
 * invoke runs, not when the object is created.
 */
package app.common

import com.google.firebase.dynamiclinks.DynamicLink

import kotlin.jvm.internal.Ref

class SocialMetaTagInit(val description: Ref.ObjectRef<String>) : (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {

    override fun invoke(params: DynamicLink.SocialMetaTagParameters.Builder) {
        params.setTitle("Earn reward from your favourite brands!!")
        params.setDescription(description.element)
    }

}
