// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: no offerwall
// service can be reached here, so connecting always fails.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Hashtable;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
            TJConnectListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onConnectFailure);
        }
        return false;
    }

    public static boolean isConnected() {
        return false;
    }
}
