/*
 * Serves as a view-model component builder. savedStateHandle() stores the handle and returns this
 * for chaining, and build() returns a fresh, empty ViewModelComponent on each call.
 */
package app.listener

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.SessionComponentImpl
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component of an activity (Hilt's ViewModelCBuilder). The app injects no
 * view models, so the component it builds holds only the saved state it was given.
 */
class InstantGiftCardClickListener(
    val appComponent: AppComponent,
    val sessionComponent: SessionComponentImpl,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    /**
     * Unlike the other builders here, build() does not require that savedStateHandle() was called
     * first.
     */
    override fun build(): ViewModelComponent = object : ViewModelComponent {}
}
