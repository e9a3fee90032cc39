/*
 * Binds the feedback fragment: a title, a progress bar, the linearLayout container, and back and
 * next buttons. This is the only factory here that passes the attach flag straight to the
 * inflater.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of fragment_feedback (FeedbackFragment): one child of linearLayout per question. */
class FragmentFeedbackBinding(
    private val rootView: LinearLayout,
    val txtTitle: TextView,
    val progressBar: ProgressBar,
    val linearLayout: LinearLayout,
    val backBtn: Button,
    val nextBtn: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Passes the attach flag to the inflater. When it is true and parent is non-null, the
         * inflater returns parent itself, and that is what bind then receives and casts to
         * LinearLayout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeedbackBinding =
            bind(inflater.inflate(R.layout.fragment_feedback, parent, attachToParent))

        /**
         * The ProgressBar is only found here; its max and progress are left to the caller.
         */
        fun bind(view: View): FragmentFeedbackBinding = FragmentFeedbackBinding(
            view as LinearLayout,
            view.findViewById(R.id.txtTitle),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.linearLayout),
            view.findViewById(R.id.backBtn),
            view.findViewById(R.id.nextBtn),
        )
    }
}
