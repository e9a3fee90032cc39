/*
 * Routes activity results and task failures to one of several screens, picking the branch by the
 * ordinal given at construction and casting target to the type that branch needs. If the ordinal
 * and target do not match, the cast throws a ClassCastException. An ordinal with no branch does
 * nothing. onFailure ignores the ordinal and always reports an empty string to a LinkCallback.
 */
package app.callbacks2

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.LinkCallback
import app.common.saveRotatedImage
import app.support.show
import app.ui.InquiryFragment
import com.google.android.gms.tasks.OnFailureListener
import com.obroren.daali.ui.activity.CheckoutVoucherActivity

/**
 * Dispatches activity results to specific lambda or callback.
 */
@Suppress("unused")
class CallbackDispatcher(val ordinal: Int, val target: Any?) : ActivityResultCallback<Any?>, OnFailureListener {

    override fun onActivityResult(result: Any?) {
        when (ordinal) {
            // Any result just performs a back press on the checkout screen, and result itself is
            // never read.
            0 -> {
                (target as CheckoutVoucherActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            // Ordinal 1 was a library's activity-result callback merged here by R8 (no app screen
            // has it); it runs inside that library.

            2 -> {
                (target as InquiryFragment).run {
                    // Only result code -1 (Activity.RESULT_OK) is handled. The string
                    // saveRotatedImage returns, which is also given the old description, replaces
                    // description and is parsed as the preview's Uri.
                    result as ActivityResult
                    try {
                        if (result.resultCode == -1) {
                            description = saveRotatedImage(
                                requireActivity(),
                                result.data?.data,
                                description,
                            )
                            binding?.imgChosenImage?.apply {
                                show()
                                setImageURI(Uri.parse(description))
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while saving or showing the picture is only logged, so the
                        // earlier preview and description stay as they were.
                        Log.e("Activity", "File select error", e)
                    }
                }
            }

            // The Stripe SDK's Google Pay launcher result was merged here too; it runs inside that
            // SDK.
        }
    }

    override fun onFailure(e: Exception) {
        (target as LinkCallback).onResult("")
    }
}
