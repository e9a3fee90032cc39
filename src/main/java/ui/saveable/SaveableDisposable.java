/*
 * A handle whose disposal unregisters the wrapped registration, so dispose and unregister have the
 * same effect.
 */
package ui.saveable;

import runtime.DisposableHandle;

public final class SaveableDisposable implements DisposableHandle {
    public final SaveableRegistry.SaveableRegistration entry;

    public SaveableDisposable(SaveableRegistry.SaveableRegistration entry) {
        this.entry = entry;
    }

    @Override
    public final void dispose() {
        entry.unregister();
    }
}
