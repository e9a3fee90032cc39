package app.callbacks

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * What every list adapter and view holder keeps as its callback; each screen's own callback
 * interface extends it, and the holders cast to that interface before calling.
 * It is also the base of the screens' view interfaces: presenters ask it for the screen's context
 * and whether the screen can still be updated.
 */
interface BaseView2 {
    /** The screen's activity (a fragment's host): the network checks and dialogs need an Activity. */
    fun getViewContext(): Context = if (this is Fragment) requireActivity() else this as Context

    /** A fragment is active while added, an activity while not finishing. */
    fun isActive(): Boolean = if (this is Fragment) isAdded else !(this as Activity).isFinishing

    /** The same as getViewContext, as some presenters name it. */
    fun requireViewContext(): Context = getViewContext()

    /** The same as isActive, as some screens name it. */
    fun isViewActive(): Boolean = isActive()

    /** The same as isActive, as VoucherListFragment2 names it. */
    fun isAttached(): Boolean = isActive()
}
