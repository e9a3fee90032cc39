/*
 * A contract for composing content under a key and for being told when that key is released.
 */
package ui.saveable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public interface SaveableHolder {
    void composeContent(Object key, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed);

    void onRelease(Object key);
}
