/*
 * Gives app fragments the Hilt holder methods through one lazily built FragmentComponentManager,
 * plus a navigator field typed as ProgressDialog.
 */
package app.base

import androidx.fragment.app.Fragment
import app.dialogs.ProgressDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The app's base fragment: the Hilt fragment bases (app.ui.HiltFragment*) and DailySpinFragment
 * extend it. It holds the fragment component manager; the bases override inject().
 */
abstract class ListenerOwner : Fragment(), GeneratedComponentManagerHolder {
    lateinit var navigator: ProgressDialog

    private val componentManager: FragmentComponentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Empty by default, so a subclass that does not override it gets nothing injected.
     */
    open fun inject() {
    }
}
