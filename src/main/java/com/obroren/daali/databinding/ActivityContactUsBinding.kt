/*
 * Binding of the contact screen: a back button, a title and the container that holds the help
 * fragments, under a LinearLayout root. It is built either by inflating the layout or by binding
 * an existing view.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_contact_us (ContactUsActivity): a titled host of the help fragments. */
class ActivityContactUsBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val txtTitle: TextView,
    val fragmentContainer: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates detached, with no parent, so the caller must install the root.
         */
        fun inflate(inflater: LayoutInflater): ActivityContactUsBinding =
            bind(inflater.inflate(R.layout.activity_contact_us, null, false))

        /**
         * Casts the root to LinearLayout and finds the three children. A view that is not found
         * gives null, which the non-null constructor parameters reject during this call.
         */
        fun bind(view: View): ActivityContactUsBinding = ActivityContactUsBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.txtTitle),
            view.findViewById(R.id.fragmentContainer),
        )
    }
}
