package com.dorberia.galleryvault.utils;

import java.util.ArrayList;
import java.util.List;

public enum CloudFeatures {
     /**
      * getFeatureList returns the constant names in declaration order, which is currently
      * ["SyncPlatformSelectionScreen"].
      */
     SyncPlatformSelectionScreen;

    public static List<String> getFeatureList() {
        List<String> values = new ArrayList<>();
        for (CloudFeatures feature : CloudFeatures.values()) {
            values.add(feature.name());
        }

        return values;
    }
}
