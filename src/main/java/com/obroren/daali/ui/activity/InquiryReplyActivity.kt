/*
 * Shows one support inquiry with its replies and lets the user send a reply with an optional
 * image. onCreate binds the layout's views by id into an InquiryBinding, reads the inquiry id from
 * the intent and asks the injected presenter to load the inquiry and its replies. The overridden
 * view methods (showInquiryDetails, showInquiries, markInquiryClosed, onReplySent, logout) then
 * update the screen. Taps on the reply button and the status label are passed to click objects
 * from app.callbacks2. The chosen image's path is kept in selectedImagePath from the moment
 * pickImage returns until onReplySent clears it.
 */
package com.obroren.daali.ui.activity

import app.ui.adapter.InquiryReplyAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.callbacks2.InquiryReplyActivityBase
import app.binding.InquiryBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList
import com.obroren.daali.model.InquiryModel
import contract.ReportWriter
import app.ui.ImageViewerFragment
import app.support.gone
import app.support.setVisible
import app.support.show
import java.io.File
import javax.inject.Inject
import app.common.capitalize
import app.common.clearImage
import app.common.loadWithProgress
import app.common.parseUtcDate
import app.common.pickImage
import app.common.setUpdatedAtText
import dates.DateFormatter

class InquiryReplyActivity : InquiryReplyActivityBase(),ReportWriter {


    lateinit var binding: InquiryBinding
    @Inject
    lateinit var presenter: app.presenter.InquiryPresenter
    lateinit var inquiryId: String
    @Inject
    lateinit var inquiryAdapter: InquiryReplyAdapter
    /**
     * Owned by the activity and handed to the adapter; showInquiries replaces its contents in
     * place.
     */
    private val inquiryList = arrayListOf<com.obroren.daali.model.InquiryReplyModel>()
    /**
     * An empty string means no image is chosen. pickImage sets it before the picker returns, so
     * the launcher callback can read it.
     */
    var selectedImagePath = ""
    /**
     * Registered while the activity is being constructed, which registerForActivityResult requires
     * because it must be called before the activity starts. On RESULT_OK the file at
     * selectedImagePath replaces the image-name placeholder as a preview. Any other result leaves
     * the form unchanged.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.txtImageName.gone()
                binding.imgChosenImage.show()
                binding.imgChosenImage.setImageURI(Uri.fromFile(File(selectedImagePath)))
            }
        }

    /**
     * The "inquiry_id" extra key set here must match the key that onCreate reads.
     */
    object IntentFactory {
        fun createIntent(context: Context, inquiryId: String): Intent {
            return Intent(context, InquiryReplyActivity::class.java)
                .putExtra("inquiry_id", inquiryId)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Resets the presenter before opening AuthActivity with FLAG_ACTIVITY_CLEAR_TOP. finish() then
     * removes this screen.
     */
    override fun logout() {
        presenter.reset()
        startActivity(Intent(this, AuthActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_inquiry_reply, null, false)

        // Every view of the layout must be present, otherwise the screen cannot be bound
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnChooseImage = findRequiredView<Button>(R.id.btnChooseImage)
        val btnReply = findRequiredView<Button>(R.id.btnReply)
        val edtReply = findRequiredView<TextInputEditText>(R.id.edtReply)
        val imgChosenImage = findRequiredView<AppCompatImageView>(R.id.imgChosenImage)
        val inquiryImage = findRequiredView<ImageView>(R.id.inquiryImage)
        findRequiredView<LinearLayout>(R.id.layout1)
        findRequiredView<LinearLayout>(R.id.layoutImage)
        findRequiredView<CardView>(R.id.layoutInquiry)
        val rvInquiryReplyList = findRequiredView<RecyclerView>(R.id.rvInquiryReplyList)
        // The layout's root is the SwipeRefreshLayout itself. It is passed to InquiryBinding
        // twice, once as root and once as swipeRefresh.
        val swipeRefresh = view as SwipeRefreshLayout
        findRequiredView<TextInputLayout>(R.id.textInputLayout)
        val txtDesc = findRequiredView<TextView>(R.id.txtDesc)
        val txtImageName = findRequiredView<TextView>(R.id.txtImageName)
        val txtInfo = findRequiredView<TextView>(R.id.txtInfo)
        val txtInfo1 = findRequiredView<TextView>(R.id.txtInfo1)
        val txtInfo2 = findRequiredView<TextView>(R.id.txtInfo2)
        val txtInfo3 = findRequiredView<TextView>(R.id.txtInfo3)
        val txtInfo4 = findRequiredView<TextView>(R.id.txtInfo4)
        val txtInfo5 = findRequiredView<TextView>(R.id.txtInfo5)
        val txtInquiryDate = findRequiredView<TextView>(R.id.txtInquiryDate)
        val txtInquiryType = findRequiredView<TextView>(R.id.txtInquiryType)
        findRequiredView<TextView>(R.id.txtReply)
        val txtStatus = findRequiredView<TextView>(R.id.txtStatus)
        // The arguments are positional, so their order must match InquiryBinding's constructor.
        binding = InquiryBinding(
            swipeRefresh, btnChooseImage, btnReply, edtReply, imgChosenImage, inquiryImage,
            rvInquiryReplyList, swipeRefresh, txtDesc, txtImageName, txtInfo, txtInfo1, txtInfo2,
            txtInfo3, txtInfo4, txtInfo5, txtInquiryDate, txtInquiryType, txtStatus
        )
        setContentView(binding.root)

        val inquiryIdExtra = intent.getStringExtra("inquiry_id")
        title = getString(R.string.my_tickets)

        // With a missing or empty id, back navigation is triggered and no load is started.
        if (inquiryIdExtra.isNullOrEmpty()) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            inquiryId = inquiryIdExtra
            // The inquiry details and the reply list are loaded through two separate presenter
            // calls.
            presenter.loadInquiry(inquiryId)
            presenter.loadInquiryReply(inquiryId)
        }

        // Pull-to-refresh reloads only the inquiry details; the spinner is cleared in
        // showInquiryDetails.
        binding.swipeRefresh.setOnRefreshListener { presenter.loadInquiry(inquiryId) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.btnReply.setOnClickListener {
            // The listener is given the index 1 and this activity, and the click is passed on to
            // it.
            app.callbacks2.ViewClickListener2(1, this).onClick(it)
        }
        binding.txtStatus.setOnClickListener {
            // The tap is forwarded with index 3 only while the presenter reports status 1.
            if (presenter.currentStatus() == 1) {
                app.callbacks2.ClickDispatcher(3, this).onClick(binding.txtStatus)
            }
        }
        binding.btnChooseImage.setOnClickListener { selectedImagePath = pickImage(this, imagePickerLauncher) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission granted: continue with picking the image
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectedImagePath = pickImage(this, imagePickerLauncher)
        }
    }

    /**
     * Every menu item, including the home-up arrow enabled above, acts as back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The list is cleared before adding so that a reload replaces the rows instead of appending.
     * The adapter and layout manager are assigned again on each call.
     */
    override fun showInquiries(inquiryData: InquiryResponseList) {
        inquiryList.clear()
        inquiryList.addAll(inquiryData.records)
        inquiryAdapter.setItems(inquiryList)
        inquiryAdapter.callback = this
        binding.rvInquiryReplyList.layoutManager = LinearLayoutManager(this)
        binding.rvInquiryReplyList.adapter = inquiryAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun markInquiryClosed() {
        // Disabling the label means later taps no longer reach its click listener.
        binding.txtStatus.isEnabled = false
        binding.txtStatus.text = "Closed"
    }

    override fun showInquiryDetails(inquiryModel: InquiryModel) {
        // Updates that arrive after the activity is finishing or destroyed are dropped so they
        // don't touch views that are going away.
        if (isDestroyed || isFinishing) return

        binding.swipeRefresh.isRefreshing = false
        binding.txtInquiryType.text = inquiryModel.inquiryType

        // Only these two types fill the info lines. For any other type the info lines keep their
        // old text, and the setVisible calls below hide them.
        when {
            inquiryModel.inquiryType == "Missing Transaction" -> {
                binding.txtInfo.text = getString(R.string.transaction_info)
                // A date in the form yyyy-MM-dd is reformatted as "dd MMM, yyyy". A null date
                // shows "_".
                val date = inquiryModel.date?.let {
                    DateFormatter.format(
                        it.parseUtcDate("yyyy-MM-dd"),
                        "dd MMM, yyyy",
                        2
                    )
                } ?: "_"
                // A null amount is shown as "Amount: £_". Card and method below fall back to an
                // empty string instead of "_".
                binding.txtInfo1.text = "Amount: £" + (inquiryModel.amount ?: "_")
                binding.txtInfo2.text = "Date : " + date
                binding.txtInfo3.text = "Partner Business : " + (inquiryModel.business_id ?: "_")
                binding.txtInfo4.text = "Payment Card Used : " + (inquiryModel.payment_card ?: "")
                binding.txtInfo5.text = "Payment Method Used : " + (inquiryModel.payment_type ?: "")
            }

            inquiryModel.inquiryType == "Missing Refer" -> {
                binding.txtInfo.text = getString(R.string.refer_info)
                // A null referType or referUser is shown as "_". The capitalized type is followed
                // by " Name: ".
                binding.txtInfo1.text = (inquiryModel.referType ?: "_").capitalize() + " Name: " + (inquiryModel.referUser ?: "_")
                binding.txtInfo2.text = "Refer Code : " + (inquiryModel.referCode ?: "_")
            }
        }

        // A Missing Transaction inquiry shows the header and all five info lines. A Missing Refer
        // inquiry shows the header and the first two lines. Any other type hides all six.
        binding.txtInfo.setVisible(inquiryModel.inquiryType == "Missing Transaction" || inquiryModel.inquiryType == "Missing Refer")
        binding.txtInfo1.setVisible(inquiryModel.inquiryType == "Missing Transaction" || inquiryModel.inquiryType == "Missing Refer")
        binding.txtInfo2.setVisible(inquiryModel.inquiryType == "Missing Transaction" || inquiryModel.inquiryType == "Missing Refer")
        binding.txtInfo3.setVisible(inquiryModel.inquiryType == "Missing Transaction")
        binding.txtInfo4.setVisible(inquiryModel.inquiryType == "Missing Transaction")
        binding.txtInfo5.setVisible(inquiryModel.inquiryType == "Missing Transaction")

        // A description made only of whitespace hides the view; the trimmed text is still
        // assigned.
        if (inquiryModel.descriptions.trim().isEmpty()) binding.txtDesc.gone()
        binding.txtDesc.text = inquiryModel.descriptions.trim()
        // Status "0" or "2" gives an enabled "Close" label on the orange background. Any other
        // value, null included, gives a disabled "Closed" label on the plain background.
        binding.txtStatus.text = if (inquiryModel.status == "0" || inquiryModel.status == "2") "Close" else "Closed"
        binding.txtStatus.isEnabled = inquiryModel.status == "0" || inquiryModel.status == "2"
        binding.txtStatus.background = ResourcesCompat.getDrawable(
            resources,
            if (inquiryModel.status == "0" || inquiryModel.status == "2") R.drawable.bg_edit_round_corner_orange else R.drawable.bg_edit_round_corner,
            theme
        )

        // The image URL is imagePath and image joined directly, with no separator added.
        if (inquiryModel.image.isNullOrEmpty()) binding.inquiryImage.gone() else binding.inquiryImage.loadWithProgress(inquiryModel.imagePath + inquiryModel.image)

        binding.txtInquiryDate.setUpdatedAtText(inquiryModel.updatedDate)
        // The listener is set even when the image is gone, but a gone view receives no taps.
        binding.inquiryImage.setOnClickListener { showImageGallery(inquiryModel.imagePath + inquiryModel.image) }
    }

    /**
     * Clears the reply text and the chosen image, restores the image-name placeholder, then
     * reloads the replies for the given id.
     */
    override fun onReplySent(inquiryId: String, reply: String) {
        binding.edtReply.setText("")
        selectedImagePath = ""
        binding.imgChosenImage.gone()
        binding.txtImageName.show()
        binding.imgChosenImage.clearImage()
        presenter.loadInquiryReply(inquiryId)
    }

    /**
     * A new viewer is created on each call. The URL is passed under the "imageUrl" argument key,
     * and the viewer is shown through a fresh transaction with the tag "gallery".
     */
    override fun showImageGallery(imgUrl: String) {
        supportFragmentManager.run {
            val transaction = beginTransaction()
            val imageViewer = ImageViewerFragment()
            imageViewer.arguments = Bundle().apply { putString("imageUrl", imgUrl) }
            imageViewer.show(transaction, "gallery")
        }
    }
}
