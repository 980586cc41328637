/*
 * Supplies Room with the SQL that removes every row of earthquakes_stat;
 * EarthquakeStatDaoImpl.deleteAll acquires, runs and releases it.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatsQuery extends SharedSQLiteStatement {
    public DeleteAllStatsQuery(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM earthquakes_stat";
    }
}
