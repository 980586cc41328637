/*
 * A Geometry that also exposes its features and boxes as raw lists.
 */
package app.geometry;

import java.util.ArrayList;

public interface FeatureCollection<T> extends Geometry {
    ArrayList getFeatures();

    ArrayList getBoxes();
}
