/*
 * Binding of the auth layout: the root FrameLayout, and the container and fragment view that host
 * the navigation graph. It is built either by inflating the layout or by binding a view that
 * already exists.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_auth (AuthActivity): the nav host of the login/sign-up graph. */
class ActivityAuthBinding(
    private val rootView: FrameLayout,
    val navHostContainer: FrameLayout,
    val navHostFragment: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so the caller must install the root
         * itself, for example with setContentView.
         */
        fun inflate(inflater: LayoutInflater): ActivityAuthBinding =
            bind(inflater.inflate(R.layout.activity_auth, null, false))

        /**
         * Casts the root to FrameLayout and looks up both children. A missing id gives null, which
         * the non-null constructor parameters reject at once instead of failing later.
         */
        fun bind(view: View): ActivityAuthBinding = ActivityAuthBinding(
            view as FrameLayout,
            view.findViewById(R.id.navHostContainer),
            view.findViewById(R.id.navHostFragment),
        )
    }
}
