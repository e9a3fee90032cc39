// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: no offerwall
// service is reached; connecting reports success and opens nothing.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Hashtable;

public final class Tapjoy {
    private static boolean connected;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
            TJConnectListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onConnectSuccess);
        }
        connected = true;
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }
}
