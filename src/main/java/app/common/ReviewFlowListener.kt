/*
 * Continues the in-app review: when the review-info request succeeds, it launches the review flow,
 * and TaggedAction marks is_review, restarts the timer and calls listener.onPositive once that
 * flow completes.
 */
package app.common

import android.app.Activity
import app.callbacks.BackPressedCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val listener: BackPressedCallback
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request ends here, so listener.onPositive is never called on this path.
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            // Kind 0 makes TaggedAction treat activity as its target and listener as a
            // BackPressedCallback.
            manager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(TaggedAction(activity, 0, listener))
        }
    }
}
