/*
 * Shows an update or notice popup filled from a NewUpdateModel, logs a screen-view analytics event
 * when it is created, and passes the user's button choice to a BusinessCallback as a number. All
 * view setup happens in onCreate, so the binding exists only once the dialog has been created.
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
import com.obroren.daali.model.NewUpdateModel
import app.binding.DialogDaaliNewsBinding
import app.common.loadWithProgress
import app.support.setVisible
import app.listeners.BusinessCallback

/**
 * The context must be non-null, because the `!!` throws NullPointerException before the dialog is
 * built.
 */
class NewUpdateDialog(
    context: Context?,
    val source: String,
    val model: NewUpdateModel,
    private val listener: BusinessCallback
) : Dialog(context!!) {

    private lateinit var binding: DialogDaaliNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDaaliNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A null title is logged as an empty screen name, so the bundle never holds null.
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to (model.title ?: ""),
                FirebaseAnalytics.Param.SCREEN_CLASS to "new_update_view"
            )
        )

        binding.apply {
            txtDesc.text = model.description
            txtTitle.text = model.title
            btnOk.text = model.action ?: "VISIT"
            // The banner is loaded only when a logo is present and non-empty; otherwise the image
            // view keeps whatever the layout gives it.
            model.logo?.let {
                if (it.isNotEmpty())
                    imgBanner.loadWithProgress(it)
            }

            // Notices cannot be dismissed with a cancel button
            btnCancel.setVisible(model.type != "notice")

            // OK reports 3 and cancel reports 2. Neither handler dismisses the dialog itself.
            btnOk.setOnClickListener {
                listener.onResult(3)
            }

            btnCancel.setOnClickListener {
                listener.onResult(2)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
