/*
 * Shows one campaign: start() serializes the CampaignModel to JSON in the intent, and onCreate
 * parses it back, setting the title and rendering its t_and_c as HTML in a full-screen web view.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.obroren.daali.model.CampaignModel

/**
 * One campaign's page, opened from CampaignDetailsDialog: the campaign's title and its terms and
 * conditions.
 */
class VisitCampaignActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, getStringExtra gives null and Gson returns null, so the title
        // and the page fall back to empty text.
        val campaign = Gson().fromJson(intent.getStringExtra(EXTRA_CAMPAIGN), CampaignModel::class.java)
        title = campaign?.title ?: ""
        val webView = WebView(this)
        webView.loadDataWithBaseURL(null, campaign?.t_and_c ?: "", "text/html", "UTF-8", null)
        setContentView(webView)
    }

    companion object {
        private const val EXTRA_CAMPAIGN = "campaign"

        fun start(activity: Activity, campaign: CampaignModel) {
            activity.startActivity(
                Intent(activity, VisitCampaignActivity::class.java)
                    .putExtra(EXTRA_CAMPAIGN, Gson().toJson(campaign))
            )
        }
    }
}
