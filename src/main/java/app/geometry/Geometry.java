/*
 * Common type for shapes, each of which names its kind through getType.
 */
package app.geometry;

public interface Geometry<T>
{
    String getType();
}
