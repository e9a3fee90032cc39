// Stand-in for the TapResearch survey SDK (com.tapr.sdk), which no registry serves: no survey
// service is reached. Configuring and each placement report the placement ready; showing the
// survey wall opens nothing.
package com.tapr.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class TapResearch {
    private static TapResearch instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The user id and action-bar values are stored but read nowhere, since no survey screen is
     * shown, unlike the real SDK, which applies them to its survey wall.
     */
    private String userIdentifier;
    private int actionBarColor;
    private int actionBarTextColor;
    private String actionBarText;

    public static void configure(String apiToken, Application application, PlacementEventListener listener) {
        TapResearch sdk = getInstance();
        sdk.main.post(() -> listener.placementReady(new TRPlacement("default", 1, null)));
    }

    public static synchronized TapResearch getInstance() {
        if (instance == null) instance = new TapResearch();
        return instance;
    }

    public void setUniqueUserIdentifier(String id) { userIdentifier = id; }

    public void setActionBarColor(int color) { actionBarColor = color; }

    public void setActionBarText(String text) { actionBarText = text; }

    public void setActionBarTextColor(int color) { actionBarTextColor = color; }

    /** Answers on the main thread with the placement, ready. */
    public void initPlacement(String placementIdentifier, PlacementListener listener) {
        TRPlacement placement = new TRPlacement(placementIdentifier, 1, null);
        main.post(() -> listener.onPlacementReady(placement));
    }
}
