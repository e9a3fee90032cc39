/*
 * Holds typed references to the legal screen's back button, its txtTermsConditions and
 * txtPrivacyPolicy texts, and a single WebView shared by both. inflate and bind both end in the
 * same constructor.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_legal (LegalActivity): back, the two tabs and the page. */
class ActivityLegalBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val txtTermsConditions: TextView,
    val txtPrivacyPolicy: TextView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates without a parent, so the root gets LayoutParams only when it is attached.
         */
        fun inflate(inflater: LayoutInflater): ActivityLegalBinding =
            bind(inflater.inflate(R.layout.activity_legal, null, false))

        /**
         * The WebView is only looked up here; nothing in this class loads content into it or
         * configures it.
         */
        fun bind(view: View): ActivityLegalBinding = ActivityLegalBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.txtTermsConditions),
            view.findViewById(R.id.txtPrivacyPolicy),
            view.findViewById(R.id.webView),
        )
    }
}
