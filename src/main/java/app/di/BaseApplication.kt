/*
 * Owns the application's single AppComponent, which the manager builds over this application on
 * first request and then reuses; onCreate injects through it once, before Application.onCreate, so
 * a subclass that calls super first finds injection already done.
 */
package app.di

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application base (Hilt's Hilt_MyApplication): it builds the AppComponent for the
 * application context on first use and injects the application once in onCreate.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The cast holds because the manager's only factory returns an AppComponent.
     */
    val appComponent: AppComponent
        get() = generatedComponent() as AppComponent

    override fun onCreate() {
        // Guards against a repeated onCreate call.
        if (!injected) {
            injected = true
            appComponent.injectNothing()
        }
        super.onCreate()
    }
}
