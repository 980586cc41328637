package app.util;

/**
 * The location permissions the app asks for together.
 */
public final class LocationPermissions {
    public static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
