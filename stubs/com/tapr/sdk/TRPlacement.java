// Stand-in for TapResearch's placement (com.tapr.sdk), see TapResearch.java.
package com.tapr.sdk;

import android.content.Context;

public class TRPlacement {
    private final String placementIdentifier;
    private final int placementCode;
    private final String placementErrorMessage;

    TRPlacement(String placementIdentifier, int placementCode, String placementErrorMessage) {
        this.placementIdentifier = placementIdentifier;
        this.placementCode = placementCode;
        this.placementErrorMessage = placementErrorMessage;
    }

    public String getPlacementIdentifier() { return placementIdentifier; }

    public int getPlacementCode() { return placementCode; }

    public String getPlacementErrorMessage() { return placementErrorMessage; }

    public boolean isSurveyWallAvailable() { return placementCode != -1; }

    /** Opens nothing: there is no survey service here. */
    public void showSurveyWall(Context context, PlacementCustomParameters parameters) {
    }
}
