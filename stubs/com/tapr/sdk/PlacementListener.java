// Stand-in for TapResearch's placement callback (com.tapr.sdk), see TapResearch.java.
package com.tapr.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
