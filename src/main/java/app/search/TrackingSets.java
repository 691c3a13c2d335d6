package app.search;

import java.util.LinkedHashSet;

public final class TrackingSets {

    // The three sets are created but not kept.
    public TrackingSets() {
        // Instances have no fields, so any two TrackingSets behave identically.
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        new LinkedHashSet<>();
    }

}
