/*
 * Builds a fragment component: fragment() must be called before build(), which returns a
 * ComponentInjector over the activity component alone, since the fragment is only checked, not
 * passed on.
 */
package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/** Builds the component of a fragment of the activity (Hilt's FragmentCBuilder). */
class ChildComponent(
    val appComponent: AppComponent,
    val sessionComponent: SessionComponentImpl,
    val activityComponent: ActivityComponentImpl,
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun build(): FragmentComponent {
        // Throws IllegalStateException when fragment() was never called.
        checkNotNull(fragment)
        return ComponentInjector(activityComponent)
    }
}
