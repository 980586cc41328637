/*
 * Declares four sort keys, in ordinal order TIME, MAGNITUDE, DISTANCE, DEPTH.
 */
package earthquake.data;

public enum SortField {
    TIME,
    MAGNITUDE,
    DISTANCE,
    DEPTH
}
