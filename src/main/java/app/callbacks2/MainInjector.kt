/*
 * ActivityComponentBase satisfies this by forwarding to injectMainActivity.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.MainActivity

/**
 * MainActivityBase casts componentManager() to this and calls it once at most.
 */
interface MainInjector {
    fun inject(activity: MainActivity)
}
