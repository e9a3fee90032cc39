package app.common

import android.net.Uri

import kotlin.jvm.internal.Ref

import mb.z0_2

class ReferralShortLinkBuilder(
    private val link: String,
    private val description: Ref.ObjectRef<String>
) : (hd.b_2) -> Unit {

    override fun invoke(shortLink: hd.b_2) {
        val params = shortLink.c
        params.putParcelable("link", Uri.parse(link))
        shortLink.a("https://refer.rewards.example")
        z0_2.f(shortLink, AndroidParamsInit)
        z0_2.q(shortLink, IosParamsInit)
        val socialParams = hd.d_2()
        // The description ref is read only now, so writes made to it before this call are used.
        SocialMetaTagInit(description).invoke(socialParams)
        params.putAll(socialParams.a)
    }

}
