/*
 * A handle that, when disposed, removes its key both from the given map and from the owner's
 * entries, so the two stay in step.
 */
package ui.animation;

import runtime.DisposableHandle;
import snapshots.EntryMap;

public final class DisposableMapEntry implements DisposableHandle {

    public final EntryMap map;

    public final Object key;

    public final OwnerState owner;

    public DisposableMapEntry(EntryMap map, Object key, OwnerState owner) {
        this.map = map;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        this.map.remove(this.key);
        this.owner.entries.remove(this.key);
    }
}
