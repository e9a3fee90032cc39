/*
 * Abstract surface of the application-level component. The generated subclass supplies the
 * abstract factories, and the overrides here answer Hilt's entry points by delegating to those
 * factories, so this class holds no state.
 */
package app.di

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The application-wide component's surface (Hilt's SingletonC): the builders of its child
 * components, the application's injection, and the entry points that Hilt's managers read from
 * the application (the activity-retained builder, the fragment context fix).
 */
abstract class AbstractAppComponent : GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    abstract fun createSessionComponent(): SessionComponentImpl

    abstract fun createFragmentComponent(): FragmentComponentImpl

    /** Injects the application itself (MyApplication has no injected fields). */
    abstract fun injectNothing()

    /**
     * Provides the set that the fragment context fix entry point reports.
     */
    abstract fun getEmptyBoundSet(): Set<Boolean>

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = getEmptyBoundSet()

    /**
     * A SAM lambda: every build() call makes a new component through createSessionComponent, and
     * the builder takes no inputs.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder { createSessionComponent() }
}
