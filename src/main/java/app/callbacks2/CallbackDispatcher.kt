package app.callbacks2

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.LinkCallback
import app.common.saveRotatedImage
import app.extensions.show
import app.screens.RefreshOwner
import app.ui.InquiryFragment
import com.google.android.gms.tasks.OnFailureListener
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher

/**
 * Dispatches activity results to specific lambda or callback.
 */
@Suppress("unused")
class CallbackDispatcher(val ordinal: Int, val target: Any?) : ActivityResultCallback<Any?>, OnFailureListener {

    override fun onActivityResult(result: Any?) {
        when (ordinal) {
            0 -> {
                (target as CheckoutVoucherActivity).run {
                    onBackPressedDispatcher.c()
                }
            }

            1 -> {
                RefreshOwner.handleResult(target as RefreshOwner)
            }

            2 -> {
                (target as InquiryFragment).run {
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
                        Log.e("Activity", "File select error", e)
                    }
                }
            }

            else -> {
                GooglePayLauncher.b(
                    target as GooglePayLauncher.ResultCallback,
                    result as GooglePayLauncher.Result,
                )
            }
        }
    }

    override fun onFailure(e: Exception) {
        (target as LinkCallback).onResult("")
    }
}
