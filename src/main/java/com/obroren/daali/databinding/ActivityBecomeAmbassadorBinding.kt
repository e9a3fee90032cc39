/*
 * Binding of the ambassador form: a back button, six text inputs and a submit button under a
 * LinearLayout root. inflate builds the layout, and bind finds each view by its id, in the order
 * the constructor takes them. The fields are read-only, so a screen reads the typed input from
 * these same views for as long as the binding lives.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R

/** Binding of activity_become_ambassador (BecomeDaaliAmbassador): the ambassador form. */
class ActivityBecomeAmbassadorBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val nameInput: TextInputEditText,
    val emailInput: TextInputEditText,
    val phoneInput: TextInputEditText,
    val campaignInput: TextInputEditText,
    val invitedByInput: TextInputEditText,
    val messageInput: TextInputEditText,
    val btnSubmit: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates without a parent and without attaching, so the caller places the root itself.
         */
        fun inflate(inflater: LayoutInflater): ActivityBecomeAmbassadorBinding =
            bind(inflater.inflate(R.layout.activity_become_ambassador, null, false))

        /**
         * The cast requires the root to be a LinearLayout, and any id that is not found yields
         * null, which the non-null parameters reject, so a layout without one of these views fails
         * here.
         */
        fun bind(view: View): ActivityBecomeAmbassadorBinding = ActivityBecomeAmbassadorBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.campaignInput),
            view.findViewById(R.id.invitedByInput),
            view.findViewById(R.id.messageInput),
            view.findViewById(R.id.btnSubmit),
        )
    }
}
