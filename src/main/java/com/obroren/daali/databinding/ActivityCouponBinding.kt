/*
 * Holds the five views of the coupon screen, found once by id so the activity reads them as
 * properties instead of searching the tree each time. inflate builds the tree with no parent and
 * hands it straight to bind, which does every lookup.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R

/** Binding of activity_coupon (CouponActivity); btnFilter is the code input, as ClickDispatcher4(2) reads it. */
class ActivityCouponBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val btnFilter: TextInputEditText,
    val txtError: TextView,
    val btnSubmit: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityCouponBinding =
            bind(inflater.inflate(R.layout.activity_coupon, null, false))

        /**
         * The root must be a LinearLayout, or the cast throws ClassCastException before any child
         * is looked up.
         */
        fun bind(view: View): ActivityCouponBinding = ActivityCouponBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.btnFilter),
            view.findViewById(R.id.txtError),
            view.findViewById(R.id.btnSubmit),
        )
    }
}
