/*
 * Shares a finished referral short link as plain text through a chooser launched from the given
 * activity.
 */
package app.common

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.ShortDynamicLink

import kotlin.jvm.internal.Ref

class ReferralShareAction(
    private val description: Ref.ObjectRef<String>,
    private val title: String,
    private val activity: Activity
) :
    (hd.g_2) -> Unit {
    override fun invoke(shortLink: hd.g_2) {
        val link = shortLink.shortLink
        // description is read from its ObjectRef when invoke runs, so updates made after
        // construction are included. For example, "Get 10 points" and "Cafe" give "Get 10 points
        // Cafe <link>".
        val content = "${description.element} $title $link"
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.type = "text/*"
        val chooser =
            Intent.createChooser(shareIntent, "Earn reward from your favourite brands!!")
        activity.startActivity(chooser)
    }

}
