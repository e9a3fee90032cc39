/*
 * Configures a dynamic link for a business referral. It sets the deep link, the domain prefix, the
 * Android and iOS parameters, and social preview tags built from the refer code and business name.
 */
package app.common

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink

class ReferralLinkBuilder(
    private val link: String,
    private val referCode: String,
    private val businessName: String
) :
    (DynamicLink.Builder) -> Unit {

    override fun invoke(shortLink: DynamicLink.Builder) {
        shortLink.setLink(Uri.parse(link))
        shortLink.setDomainUriPrefix("https://app.rewards.example")
        // Plain (Builder) -> Unit objects can be passed to apply, because Kotlin treats
        // non-literal function values with and without a receiver as interchangeable.
        shortLink.setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(AndroidLinkParams).build())
        shortLink.setIosParameters(DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID).apply(IosLinkParams).build())
        val socialParams = DynamicLink.SocialMetaTagParameters.Builder()
        SocialMetaTagParams(referCode, businessName).invoke(socialParams)
        shortLink.setSocialMetaTagParameters(socialParams.build())
    }
}
