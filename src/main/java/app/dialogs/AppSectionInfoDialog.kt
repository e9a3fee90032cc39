/*
 * Shows a title and a description in a title-less dialog with a transparent window background, and
 * closes only when OK is tapped. The title and description passed in are used as Firebase Remote
 * Config keys, and the dialog displays the values fetched for them. onCreate does all the work in
 * order: it inflates the card layout, looks up the three child views, wraps them in a binding,
 * sets the fetched text and wires OK to dismiss.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import binding.DialogAppSectionInfoBinding
import com.obroren.daali.R
import androidx.viewbinding.ViewBindings

class AppSectionInfoDialog(
    context: Context,
    private val title: String,
    private val description: String
) : Dialog(context) {

    private lateinit var binding: DialogAppSectionInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_app_section_info, null, false)
        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // that names its resource id, so the layout must keep all three ids.
        val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        val txtDesc = ViewBindings.findChildViewById(view, R.id.txtDesc) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtDesc))
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        // The cast requires the layout's root element to be a CardView; any other root throws
        // ClassCastException here.
        val root = view as CardView
        binding = DialogAppSectionInfoBinding(root, btnOk, txtDesc, txtTitle)
        setContentView(root)

        val translator = FirebaseRemoteConfig.getInstance()
        // The strings given to the constructor are keys, so the text shown is whatever Remote
        // Config holds for that key, not the string itself.
        binding.txtDesc.text = translator.getString(description)
        binding.txtTitle.text = translator.getString(title)

        // A ColorDrawable of 0 is fully transparent, so only the card is visible rather than the
        // default window background.
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        setCancelable(false)
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }
}
