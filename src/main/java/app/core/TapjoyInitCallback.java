/*
 * Connect listener that finishes SDK start-up after a successful connection. It creates an
 * AppContext, starts the service, marks the owner connected and forwards the result to the
 * optional callback. If starting the service throws, it reports failure instead, so connected
 * stays false.
 */
package app.core;

import android.content.Context;

import og.AppContext;
import og.ConnectListener;
import og.SdkLog;
import og.ServiceStarter;

public final class TapjoyInitCallback implements ConnectListener {

    public final TapjoyState owner;
    public final Context context;
    public final ConnectListener callback;

    @Override
    public final void onConnectSuccess() {
        // Constructed for its side effects
        new AppContext(context);
        // InterruptedException and RuntimeException both end in onConnectFailure, and only the
        // runtime exception is logged, at level 5.
        try {
            ServiceStarter.start(context);
        } catch (final InterruptedException e) {
            onConnectFailure();
            return;
        } catch (final RuntimeException e) {
            SdkLog.log(5, "TapjoyAPI", e.getMessage());
            onConnectFailure();
            return;
        }
        // connected is set only after ServiceStarter.start has returned normally.
        owner.connected = true;
        final ConnectListener listener = callback;
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    @Override
    public final void onConnectFailure() {
        final ConnectListener listener = callback;
        if (listener != null) {
            listener.onConnectFailure();
        }
    }

    public TapjoyInitCallback(final ReviewNoClickListener owner, final Context context, final SdkConnector.ConnectCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

}
