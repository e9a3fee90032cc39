/*
 * Presents a yes/no prompt, logs a screen-view event when it is created, and hands each answer to
 * a ReviewListener.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.DialogReviewUsBinding

class ReviewUsDialog(context: Context, callback: ReviewListener) : Dialog(context) {

    /**
     * Each tap on the two buttons runs exactly one of these methods.
     */
    interface ReviewListener {
        fun onYes()
        fun onNo()
    }

    private lateinit var binding: DialogReviewUsBinding

    val listener: ReviewListener = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogReviewUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen name and class are fixed strings, so every showing is logged the same way.
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "congratulations message",
                FirebaseAnalytics.Param.SCREEN_CLASS to "win point"
            )
        )

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is not cancelable and neither button handler dismisses it, so it stays on
        // screen until something calls dismiss.
        setCancelable(false)

        binding.apply {
            btnYes.setOnClickListener {
                listener.onYes()
            }
            btnNo.setOnClickListener {
                listener.onNo()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
