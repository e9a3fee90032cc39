package app.base

import androidx.appcompat.app.AppCompatActivity
import app.di.BaseApplication
import app.dialogs.ProgressDialog
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's base activity: the Hilt activity bases in app.callbacks2 extend it and inject their
 * activity in inject(), called from their context-available listener. Its component is also what
 * the Hilt fragments of the activity build their own from.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    lateinit var progressDialog: ProgressDialog

    private val component: Any by lazy {
        (application as BaseApplication).appComponent.createSessionComponent().createActivityComponent(this)
    }

    /** The activity component; the *ActivityBase classes cast it to their injector. */
    fun componentManager(): Any = component

    override fun generatedComponent(): Any = component

    abstract fun inject()
}
