// Stand-in for TapResearch's custom placement parameters (com.tapr.sdk), see TapResearch.java.
package com.tapr.sdk;

import java.util.ArrayList;
import java.util.List;

public class PlacementCustomParameters {
    private final List<PlacementParameter> parameters = new ArrayList<>();

    public PlacementCustomParameters addParameter(PlacementParameter parameter) {
        parameters.add(parameter);
        return this;
    }

    public static class PlacementParameter {
        final String key;
        final String value;

        PlacementParameter(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public static class Builder {
            private String key;
            private String value;

            public Builder key(String key) { this.key = key; return this; }

            public Builder value(String value) { this.value = value; return this; }

            public PlacementParameter build() { return new PlacementParameter(key, value); }
        }
    }
}
