/*
 * Holds the walkthrough screen's close button, an indicator text, a skip text, the ViewPager and
 * the next button. inflate builds the tree and bind wires all five by id.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.obroren.daali.R

/** Binding of activity_walk_through (WalkThroughActivity): the slides and their controls. */
class ActivityWalkThroughBinding(
    private val rootView: LinearLayout,
    val btnClose: ImageView,
    val txtIndicator: TextView,
    val btnSkip: TextView,
    val viewPager: ViewPager,
    val btnNext: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * No parent is given, so the root is returned unattached.
         */
        fun inflate(inflater: LayoutInflater): ActivityWalkThroughBinding =
            bind(inflater.inflate(R.layout.activity_walk_through, null, false))

        /**
         * The ViewPager comes back without an adapter; the current page, indicator text and button
         * actions are left entirely to the caller.
         */
        fun bind(view: View): ActivityWalkThroughBinding = ActivityWalkThroughBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnClose),
            view.findViewById(R.id.txtIndicator),
            view.findViewById(R.id.btnSkip),
            view.findViewById(R.id.viewPager),
            view.findViewById(R.id.btnNext),
        )
    }
}
