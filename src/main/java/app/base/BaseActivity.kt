/*
 * Gives every app activity the Hilt holder methods, both backed by one lazily built
 * ActivityComponentManager, plus a progressDialog slot.
 */
package app.base

import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ProgressDialog
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The app's base activity: the Hilt activity bases in app.callbacks2 extend it and inject their
 * activity in inject(), called from their context-available listener, through the activity
 * component that generatedComponent() returns.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Built on first use rather than at construction, then reused for every later call.
     */
    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    abstract fun inject()
}
