/*
 * Stat storage: insert, delete every row, and observe one by magnitude.
 */
package earthquake.data;

import androidx.lifecycle.LiveData;

public interface EarthquakeStatDao {
    void deleteAll();

    LiveData findByMagnitude(int magnitude);

    void insert(EarthquakeStat earthquakeStat);
}
