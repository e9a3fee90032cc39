// Stand-in for TapResearch's configure-time listener (com.tapr.sdk), see TapResearch.java.
package com.tapr.sdk;

public interface PlacementEventListener {
    void placementReady(TRPlacement placement);

    void placementUnavailable(String message);
}
