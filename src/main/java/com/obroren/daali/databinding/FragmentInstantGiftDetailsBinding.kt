/*
 * Holds typed references to the views of the instant gift details layout, so a fragment can reach
 * them without doing its own lookups. inflate loads the layout and passes the result to bind. bind
 * finds each child by id and hands the views to the constructor in declaration order. getRoot
 * exposes the outer LinearLayout to whatever puts it on screen.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R

/** Binding of fragment_instant_gift_details (InstantGiftDetailsFragment). */
class FragmentInstantGiftDetailsBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val txtTitle: TextView,
    val toggle: ToggleButton,
    val imgGiftCard: AppCompatImageView,
    val txtDescription: TextView,
    val layoutAmounts: LinearLayout,
    val amountInput: TextInputEditText,
    val amountText: TextView,
    val pointsText: TextView,
    val txtTermsConditions: TextView,
    val btnLinkCard: TextView,
    val submitButton: Button,
) : ViewBinding {
    /**
     * Returns the concrete LinearLayout that bind cast from the view, not a plain View, so callers
     * can use layout-specific calls without casting.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInstantGiftDetailsBinding =
            bind(inflater.inflate(R.layout.fragment_instant_gift_details, parent, attachToParent))

        /**
         * The bound view must itself be a LinearLayout, or the cast throws ClassCastException.
         * Every other view is found by id beneath it. A missing id reaches the constructor as null
         * and fails its non-null parameter check, and the error does not name the missing id.
         */
        fun bind(view: View): FragmentInstantGiftDetailsBinding = FragmentInstantGiftDetailsBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.txtTitle),
            view.findViewById(R.id.toggle),
            view.findViewById(R.id.imgGiftCard),
            view.findViewById(R.id.txtDescription),
            view.findViewById(R.id.layoutAmounts),
            view.findViewById(R.id.amountInput),
            view.findViewById(R.id.amountText),
            view.findViewById(R.id.pointsText),
            view.findViewById(R.id.txtTermsConditions),
            view.findViewById(R.id.btnLinkCard),
            view.findViewById(R.id.submitButton),
        )
    }
}
