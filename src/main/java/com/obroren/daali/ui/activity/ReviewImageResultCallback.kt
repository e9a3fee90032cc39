/*
 * Handles the result of the review photo picker. It saves the picked image with its orientation
 * applied, stores the returned path on ReviewActivity and shows the image in the form's image
 * view. A cancelled pick changes nothing, and a failure while saving leaves the earlier path and
 * image in place.
 */
package com.obroren.daali.ui.activity

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import app.common.saveRotatedImage

/**
 * The image picked for a review: saved with its orientation applied and shown in the form.
 */
class ReviewImageResultCallback(private val activity: ReviewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            // Only an OK result updates the image; any exception is logged and swallowed.
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                // The returned path becomes imagePath, which submitReview later sends as the
                // review photo.
                val path = saveRotatedImage(activity, uri, activity.imagePath)
                activity.imagePath = path
                (activity.binding.icon as AppCompatImageView).setImageURI(Uri.parse(path))
            }
        } catch (e: Exception) {
            Log.e("Activity", "File select error", e)
        }
    }
}
