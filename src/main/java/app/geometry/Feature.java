/*
 * Holds one map feature: an optional geometry, a mutable id and a map of string properties.
 * Callers look up properties by key and check whether a geometry is present.
 */
package app.geometry;

import java.util.Map;
import java.util.Observable;

public class Feature extends Observable
{
    public final Geometry geometry;
    public String id;
    public final Map<String, String> properties;

    public Feature(final Geometry geometry, final String id, final Map<String, String> properties) {
        this.geometry = geometry;
        this.id = id;
        this.properties = properties;
    }

    /**
     * Delegates to Map.get, so both an absent key and a key mapped to null give null.
     */
    public final String getProperty(final String key) {
        return this.properties.get(key);
    }

    public final boolean hasGeometry() {
        return this.geometry != null;
    }
}
