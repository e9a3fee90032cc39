package app.common

import android.net.Uri

import mb.z0_2

class ReferralLinkBuilder(
    private val link: String,
    private val referCode: String,
    private val businessName: String
) :
    (hd.b_2) -> Unit {

    override fun invoke(shortLink: hd.b_2) {
        val params = shortLink.c
        // The link and its social tags share one params bundle, so social tag keys are merged into
        // it last.
        params.putParcelable("link", Uri.parse(link))
        shortLink.a("https://app.rewards.example")
        z0_2.f(shortLink, AndroidLinkParams)
        z0_2.q(shortLink, IosLinkParams)
        val socialParams = hd.d_2()
        SocialMetaTagParams(referCode, businessName).invoke(socialParams)
        params.putAll(socialParams.a)
    }
}
