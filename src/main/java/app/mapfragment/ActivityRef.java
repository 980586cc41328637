package app.mapfragment;

/**
 * Holds the activity a map listener calls back into.
 */
public class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }
}
