/*
 * Shows a non-cancelable card with one button. Pressing the button closes the dialog and then
 * calls onComplete on the listener given at construction.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.cardview.widget.CardView
import app.binding.CardButtonBinding
import app.location.LocationPermissionListener
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import android.graphics.drawable.ColorDrawable

class LocationPermissionDialog(
    context: Context,
    listener: LocationPermissionListener
) : Dialog(context) {

    interface LocationPermissionCallback {
        fun onComplete()
    }

    /**
     * The constructor takes a LocationPermissionListener, so this assignment compiles only when
     * that type is a LocationPermissionCallback.
     */
    val callback: LocationPermissionCallback = listener

    lateinit var binding: CardButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_permission_location, null, false)
        val btnLocationServices = ViewBindings.findChildViewById(view, R.id.btnLocationServices) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnLocationServices))
        val root = view as CardView
        binding = CardButtonBinding(root, btnLocationServices)
        setContentView(root)
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Only the button can close the dialog, so back or outside taps cannot skip onComplete.
        setCancelable(false)

        binding.button.setOnClickListener {
            dismiss()
            // This runs after the dismiss request, not before it.
            callback.onComplete()
        }
    }
}
