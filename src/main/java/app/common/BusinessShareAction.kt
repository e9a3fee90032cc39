/*
 * Turns a finished short link into a share chooser for one business. It fills in the Remote Config
 * template, wraps the text in a plain-text send intent and launches the chooser from the given
 * activity.
 */
package app.common

import android.content.Intent

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.obroren.daali.ui.activity.BusinessDetailsActivity

class BusinessShareAction(
    private val activity: BusinessDetailsActivity,
    private val businessName: String,
    private val referCode: String
) :
    (hd.g_2) -> Unit {
    override fun invoke(shortLink: hd.g_2) {
        val link = shortLink.shortLink
        // Each replace swaps every occurrence of its placeholder. For example, the template
        // "{businessName}: {shortLink}" with the name Cafe gives "Cafe: <link>". Placeholders that
        // are not in the template are skipped.
        val content = FirebaseRemoteConfig.getInstance()
            .getString("share_business_and_refer")
            .replace("{shortLink}", link.toString())
            .replace("{businessName}", businessName)
            .replace("{referCode}", referCode)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.type = "text/*"
        val chooser =
            Intent.createChooser(shareIntent, "Earn reward from your favourite brands!!")
        activity.startActivity(chooser)
    }


}
