/*
 * On disposal, writes a holder's values into the registry's saved states, then drops that holder
 * from the registry's map of holders under its key.
 */
package ui.saveable;

import java.util.List;
import java.util.Map;

import runtime.DisposableHandle;

public final class SaveableEntryDisposable implements DisposableHandle {
    public final SaveableRegistryImpl.ValueHolder valueHolder;
    public final SaveableRegistryImpl registry;
    public final Object key;

    public SaveableEntryDisposable(SaveableRegistryImpl.ValueHolder valueHolder, SaveableRegistryImpl registry, Object key) {
        this.valueHolder = valueHolder;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void dispose() {
        SaveableRegistryImpl registry = this.registry;
        Map<Object, Map<String, List<Object>>> savedStates = registry.savedStates;
        // Saving comes before removal, so the values are stored even though the holder is no
        // longer tracked afterwards.
        valueHolder.saveTo(savedStates);
        registry.valueHolders.remove(key);
    }
}
