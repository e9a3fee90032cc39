/*
 * Gives the profile editing screen typed access to its back button, avatar image and change-image
 * button, a read-only email TextView, four text inputs for name, phone, city and address, and the
 * save button. A binding comes from inflate, which builds a fresh tree, or from bind when the tree
 * already exists. Either way, getRoot returns the same LinearLayout that bind received.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R

/** Binding of activity_edit_profile (EditProfileActivity). */
class ActivityEditProfileBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val imgUserImage: AppCompatImageView,
    val btnChangeImage: Button,
    val txtEmail: TextView,
    val nameInput: TextInputEditText,
    val phoneInput: TextInputEditText,
    val cityInput: TextInputEditText,
    val addressInput: TextInputEditText,
    val btnSave: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until
         * something adds the root to a container.
         */
        fun inflate(inflater: LayoutInflater): ActivityEditProfileBinding =
            bind(inflater.inflate(R.layout.activity_edit_profile, null, false))

        /**
         * Each lookup's type is inferred from the constructor parameter it fills, so the arguments
         * must stay in constructor order; swapping two inputs would still compile.
         */
        fun bind(view: View): ActivityEditProfileBinding = ActivityEditProfileBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.imgUserImage),
            view.findViewById(R.id.btnChangeImage),
            view.findViewById(R.id.txtEmail),
            view.findViewById(R.id.nameInput),
            view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.cityInput),
            view.findViewById(R.id.addressInput),
            view.findViewById(R.id.btnSave),
        )
    }
}
