/*
 * Renders the given HTML in a dialog with no title bar whose whole content is a web view, and null
 * html loads an empty page. requestWindowFeature comes before setContentView, as the platform
 * requires.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.webkit.WebView

/**
 * Shows an HTML text (a campaign's terms and conditions) in a web view.
 */
class WebViewDialog(context: Context, private val html: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val webView = WebView(context)
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        setContentView(webView)
    }
}
