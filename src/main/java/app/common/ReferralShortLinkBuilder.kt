/*
 * Configures a referral dynamic link under its own domain prefix, using AndroidParamsInit,
 * IosParamsInit and SocialMetaTagInit for the platform and preview parameters.
 */
package app.common

import android.net.Uri

import kotlin.jvm.internal.Ref

import com.google.firebase.dynamiclinks.DynamicLink

class ReferralShortLinkBuilder(
    private val link: String,
    private val description: Ref.ObjectRef<String>
) : (DynamicLink.Builder) -> Unit {

    override fun invoke(shortLink: DynamicLink.Builder) {
        shortLink.setLink(Uri.parse(link))
        shortLink.setDomainUriPrefix("https://refer.rewards.example")
        shortLink.setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(AndroidParamsInit).build())
        shortLink.setIosParameters(DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID).apply(IosParamsInit).build())
        val socialParams = DynamicLink.SocialMetaTagParameters.Builder()
        // The social builder is filled before build, and the description ref is passed on unread,
        // so its value is taken only when SocialMetaTagInit runs.
        SocialMetaTagInit(description).invoke(socialParams)
        shortLink.setSocialMetaTagParameters(socialParams.build())
    }

}
