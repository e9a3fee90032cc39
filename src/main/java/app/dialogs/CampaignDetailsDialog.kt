/*
 * Shows the details of one campaign: description, cashback rate, business name, logo and
 * availability date. onCreate inflates the layout and resolves every child view, logging a
 * NullPointerException if one is absent. It then fills the views from the CampaignModel and logs
 * two Firebase Analytics events, one screen view and one campaign-details event. Cancel dismisses,
 * OK opens VisitCampaignActivity for the campaign, and the terms text opens a WebViewDialog. The
 * activity passed in hosts both the follow-up screen and the terms dialog.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import app.binding.ButtonBarBinding
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.CampaignModel
import app.common.setPointIcon
import app.common.loadWithProgress
import app.common.parseUtcDate
import app.util.DateFormatter
import androidx.viewbinding.ViewBindings
import java.util.Date

class CampaignDetailsDialog(
    val activity: FragmentActivity,
    val campaign: CampaignModel
) : Dialog(activity) {

    private lateinit var binding: ButtonBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_campaign_details, null, false)
        // Each lookup throws a NullPointerException naming the resource id when the view is
        // missing, so all eight ids must stay in the layout.
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnCancel))
        val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        val imgCampaign = ViewBindings.findChildViewById(view, R.id.imgCampaign) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgCampaign))
        val lytTermsConditions = ViewBindings.findChildViewById(view, R.id.lytTermsConditions) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lytTermsConditions))
        val txtBusinessName = ViewBindings.findChildViewById(view, R.id.txtBusinessName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBusinessName))
        val txtCashBack = ViewBindings.findChildViewById(view, R.id.txtCashBack) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtCashBack))
        val txtDesc = ViewBindings.findChildViewById(view, R.id.txtDesc) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtDesc))
        val txtValidDate = ViewBindings.findChildViewById(view, R.id.txtValidDate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtValidDate))
        // The layout root must be a CardView for this cast to succeed.
        val root = view as CardView
        binding = ButtonBarBinding(
            root, btnCancel, btnOk, imgCampaign, lytTermsConditions,
            txtBusinessName, txtCashBack, txtDesc, txtValidDate
        )
        setContentView(root)

        // setCancelable is not called here, so the dialog keeps the default and back or an outside
        // tap closes it.
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        // The screen-view event fires each time onCreate runs, before any content is filled in.
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "campaign_details",
                FirebaseAnalytics.Param.SCREEN_CLASS to "campaign_details_view"
            )
        )

        (binding.txtDesc as TextView).text = campaign.description

        // The colour and the icon both follow campaign.pointType, so they change together for each
        // point type.
        binding.txtCashBack.apply {
            setTextColor(DateFormatter.getPointTypeColor(this@CampaignDetailsDialog.context, campaign.pointType))
            // With cashback "5" and threshold "50" the text reads "5 for £1 ( up to  £50 )"; a
            // null or empty threshold gives just "5 for £1".
            text = if (!campaign.cashBackThreshold.isNullOrEmpty()) {
                "${campaign.cashback} for £1 ( up to  £${campaign.cashBackThreshold} )"
            } else {
                "${campaign.cashback} for £1"
            }

            this@apply.setPointIcon(campaign.pointType
            )
        }

        binding.txtBusinessName.text = campaign.business_name

        // When start_date is null the date text is left as the layout sets it.
        val startDateText = campaign.start_date
        if (startDateText != null) {
            val startDate = startDateText.parseUtcDate("yyyy-MM-dd")
            val currentDate = Date()
            val label: String
            val dateString: String

            // Before the start date the label shows the start date. From the start onward it shows
            // the end date, and a null end_date leaves only "Available Until ".
            if (currentDate.before(startDate)) {
                label = "Available From "
                dateString = DateFormatter.formatDate(startDate, "EEE, dd MMM, yyyy", 2)
            } else {
                label = "Available Until "
                val endDate = campaign.end_date?.let { it.parseUtcDate("yyyy-MM-dd") }
                dateString = if (endDate != null) DateFormatter.formatDate(endDate, "EEE, dd MMM, yyyy", 2) else ""

            }

            (binding.txtValidDate as TextView).text = label + dateString
        }

        // The image address is the logo path and the file name joined directly, with no separator
        // added.
        val url = campaign.logo_path + campaign.logo

        (binding.imgCampaign as AppCompatImageView).loadWithProgress(url)

        // Null campaign fields are sent as empty strings so that every parameter is present in the
        // event.
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.CAMPAIGN_DETAILS, bundleOf(
                FirebaseAnalytics.Param.SOURCE to (campaign.title ?: ""),
                FirebaseAnalytics.Param.MEDIUM to (campaign.business_name ?: "")
            ).apply {
                // bundleOf takes only pairs, so the campaign id and description are added
                // afterwards with putString.
                putString(FirebaseAnalytics.Param.CAMPAIGN, campaign.id ?: "")
                putString(FirebaseAnalytics.Param.CONTENT, campaign.description ?: "")
            }
        )

        (binding.btnCancel as Button).setOnClickListener {
            dismiss()
        }

        (binding.btnOk as Button).setOnClickListener {
            // The dialog is not dismissed here, so it remains open beneath the started activity.
            VisitCampaignActivity.start(activity, campaign)
        }

        binding.lytTermsConditions.setOnClickListener {
            // The terms open t_and_c in a WebViewDialog over the activity, and this dialog stays
            // open underneath.
            WebViewDialog(activity, campaign.t_and_c).show()
        }
    }
}
