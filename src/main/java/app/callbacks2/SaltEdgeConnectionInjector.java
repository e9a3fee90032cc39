/*
 * Cast target in SaltEdgeActivityBase.inject(), which passes itself as a
 * SaltEdgeConnectionActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity;

public interface SaltEdgeConnectionInjector {
    void inject(SaltEdgeConnectionActivity activity);
}
