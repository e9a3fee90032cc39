package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.cardview.widget.CardView
import app.binding.CardButtonBinding
import app.location.LocationPermissionListener
import app.views.ViewFinder
import com.obroren.daali.R
import com.stripe.android.core.a_2

/**
 * A non-cancelable prompt with one button. The listener must implement LocationPermissionCallback.
 */
class LocationPermissionDialog(
    context: Context,
    listener: LocationPermissionListener
) : Dialog(context) {

    interface LocationPermissionCallback {
        fun onComplete()
    }

    val callback: LocationPermissionCallback = listener

    lateinit var binding: CardButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_permission_location, null, false)
        val btnLocationServices = ViewFinder.findChildViewById(R.id.btnLocationServices, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnLocationServices))
        val root = view as CardView
        binding = CardButtonBinding(root, btnLocationServices)
        setContentView(root)
        window?.let { a_2.i(0, it) }
        // Back press and outside touch are ignored, so the button is the only way to reach
        // onComplete.
        setCancelable(false)

        binding.button.setOnClickListener {
            // The dialog is dismissed first, then onComplete is called.
            dismiss()
            callback.onComplete()
        }
    }
}
