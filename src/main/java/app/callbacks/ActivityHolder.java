package app.callbacks;

import app.mapfragment.ActivityRef;

/**
 * The same holder as ActivityRef, under the name the long-click listener reads.
 */
public final class ActivityHolder extends ActivityRef {
    public ActivityHolder(Object activity) {
        super(activity);
    }
}
