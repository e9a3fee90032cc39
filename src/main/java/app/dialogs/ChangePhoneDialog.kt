/*
 * Collects a phone number in a title-less dialog and passes it to OnPhoneChangeListener as the
 * picker's selected country code followed by the typed digits. onCreate inflates the change-phone
 * card and fetches the button, picker, phone field and input row by ID, stopping at the first one
 * that is absent. It then stores them in FormPageBinding and shows that binding's card.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.FormPageBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds
import com.rilixtech.CountryCodePicker

class ChangePhoneDialog(context: Context, val listener: OnPhoneChangeListener): Dialog(context) {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_change_phone_num, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = ViewBindings.findChildViewById<Button>(view, ViewIds.btnSubmit) ?: missingView(ViewIds.btnSubmit)
        val ccp = ViewBindings.findChildViewById<CountryCodePicker>(view, ViewIds.ccp) ?: missingView(ViewIds.ccp)
        val edtPhone = ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.edtPhone) ?: missingView(ViewIds.edtPhone)
        val inputPhoneNum = ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.inputPhoneNum) ?: missingView(ViewIds.inputPhoneNum)
        binding = FormPageBinding(view as CardView, button, ccp, edtPhone, inputPhoneNum)
        setContentView(binding.card)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The two parts are joined with no separator or plus sign, so code "44" and input "7700"
        // give "447700". The handler sits on binding.label, so the view that triggers it is
        // whichever view FormPageBinding exposes under that name.
        binding.label.setOnClickListener { listener.onPhoneChanged("${binding.ccp.selectedCountryCode}${binding.edtPhone.text.toString()}") }
    }


    interface OnPhoneChangeListener{
        fun onPhoneChanged(phone: String)
    }
}
