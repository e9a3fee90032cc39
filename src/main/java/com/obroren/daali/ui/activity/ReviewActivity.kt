/*
 * Collects a star rating, a comment and an optional photo for the business of one transaction and
 * posts them. onCreate parses the transaction extra and builds ReviewFormBinding by hand from the
 * inflated layout. A click on the photo view goes to a dispatcher, and the picked image comes back
 * through ReviewImageResultCallback into imagePath. submitReview hands everything to
 * ReviewSubmitFunction through the presenter's data source. The presenter answers through
 * BusinessReviewView, where only onBusinessReviewed acts, by closing the screen.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ReviewFormBinding
import app.callbacks2.ReviewActivityBase
import app.callbacks2.ViewClickListener
import app.common.showSessionExpired
import app.presenter.ReviewPresenter
import app.presenter.ReviewSubmitFunction
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.BusinessReviewView
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.ReviewModel
import com.obroren.daali.model.TransactionModel
import java.io.File

/**
 * Review the business of a transaction (job 23), started from the cards tab with `transaction`
 * (TransactionModel JSON): a rating, a text and an optional photo, sent with
 * POST Review/{business_id}/{branch_id}.
 */
class ReviewActivity : ReviewActivityBase(), BusinessReviewView {
    lateinit var reviewPresenter: ReviewPresenter

    /** activity_review as ReviewFormBinding variant 0. */
    lateinit var binding: ReviewFormBinding

    private var transaction: TransactionModel? = null

    /** The picked photo's file path. */
    var imagePath: String = ""

    /**
     * Another name for imagePath; reads and writes go straight through to it.
     */
    var selectedImage: String
        get() = imagePath
        set(value) {
            imagePath = value
        }

    /**
     * Registered while the activity is being constructed, because the activity result API requires
     * registration before the activity is started; results arrive in ReviewImageResultCallback.
     */
    val imagePicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewImageResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_review, null, false) as LinearLayout
        // Built from findViewById lookups instead of a generated binding. ratingBar is later cast
        // to RatingBar, so the view with id ratingBar must be one.
        binding = ReviewFormBinding(
            root, root.findViewById(R.id.txtTitle), root.findViewById(R.id.btnSubmit),
            root.findViewById(R.id.etComment), root.findViewById(R.id.imgUserImage), root.findViewById(R.id.ratingBar),
        )
        setContentView(root)
        reviewPresenter.view = this
        // Without a parseable transaction extra this is null: the title stays empty and
        // submitReview returns before sending anything.
        transaction = Gson().fromJson(intent.getStringExtra("transaction"), TransactionModel::class.java)
        binding.label.text = transaction?.businessName.orEmpty()
        root.findViewById<android.view.View>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.icon.setOnClickListener(ViewClickListener(6, this))
        binding.btnSubmit.setOnClickListener { submitReview() }
    }

    /**
     * Passes this screen and the given launcher to the shared pickImage helper and returns that
     * helper's string result.
     */
    fun pickImage(launcher: ActivityResultLauncher<Intent>): String = app.common.pickImage(this, launcher)

    private fun submitReview() {
        val transaction = transaction ?: return
        // Only whole stars are sent: a rating of 3.5 becomes 3, and then "3" in the request.
        val rating = (binding.ratingBar as RatingBar).rating.toInt()
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        showLoading()
        val review = binding.input.text.toString()
        val deviceId = AppUtils.getDeviceId(this)
        // Missing business or branch ids are sent as empty strings, and the photo goes as
        // File(imagePath) together with the device id.
        reviewPresenter.userDataSource.queryUserName(
            ReviewSubmitFunction(
                reviewPresenter, transaction.businessId.orEmpty(), transaction.branchId.orEmpty(),
                transaction.transactionId, review, rating.toString(), File(imagePath), deviceId,
            )
        )
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        reviewPresenter.reset()
        showSessionExpired(this)
    }

    override fun showReviews(data: List<ReviewModel>) {
    }

    override fun onReviewUpdated(position: Int, deleted: Boolean) {
    }

    /** The review was saved: the cards tab reloads and this screen closes. */
    override fun onBusinessReviewed() {
        // apply() writes to disk later, but the in-memory preferences already hold the flag when
        // the next screen reads it after this one finishes.
        getSharedPreferences("DaaliPrefs", MODE_PRIVATE).edit().putBoolean("view_refresh", true).apply()
        finish()
    }
}
