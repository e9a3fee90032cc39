/*
 * Acts as the activity-retained component: it supplies one retained lifecycle object for its whole
 * life and builds activity components on request, each an ActivityComponentImpl tied to this
 * object and its AppComponent. Callers reach activity components either directly through
 * createActivityComponent or through the builder from activityComponentBuilder(), which must be
 * given an activity before build().
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component that outlives configuration changes (Hilt's ActivityRetainedC): it builds the
 * component of each activity and holds the retained lifecycle.
 */
class SessionComponentImpl(val appComponent: AppComponent) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Obtained once, at construction, from the factory's provider, so every
     * getActivityRetainedLifecycle call returns this same instance.
     */
    private val lifecycle: ActivityRetainedLifecycle =
        (ActivityRetainedComponentManager_Lifecycle_Factory.create() as Provider<*>).get()
            as ActivityRetainedLifecycle

    fun createActivityComponent(activity: Activity): ActivityComponentImpl =
        ActivityComponentImpl(appComponent, this, activity)

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        // checkNotNull throws IllegalStateException when activity() was never called, and each
        // build creates a new component.
        override fun build(): ActivityComponent = createActivityComponent(checkNotNull(activity))
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}
