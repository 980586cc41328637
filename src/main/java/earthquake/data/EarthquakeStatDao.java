package earthquake.data;

import l1.y_2;

/**
 * Access to the earthquakes_stat table, keyed by magnitude.
 */
public interface EarthquakeStatDao {
    void deleteAll();

    y_2 findByMagnitude(int magnitude);

    void insert(EarthquakeStat earthquakeStat);
}
