/*
 * Fills a dynamic link's preview: the title gets a fixed "Earn reward from" prefix, and the HTML
 * description becomes plain text.
 */
package app.common

import android.text.Html
import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Configures the social meta-tag parameters of a dynamic link.
 */
public class SocialMetaTagParams(private val title: String, private val descriptions: String) :
    (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {
    override fun invoke(params: DynamicLink.SocialMetaTagParameters.Builder) {
        with(params) {
            setTitle("Earn reward from $title")
            // toString drops the parsed spans, so tags vanish and only the text remains.
            val updates = Html.fromHtml(
                descriptions,
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
            setDescription(updates)
        }
    }
}
