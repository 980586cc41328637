/*
 * Builds and binds the insert statement Room uses to write an EarthquakeStat row.
 */
package earthquake.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<EarthquakeStat> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE: a conflicting row is deleted and the new one is written instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `earthquakes_stat` (`magnitude`,`json`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, EarthquakeStat earthquakeStat) {
        // Parameter indexes are 1-based and follow the column list: 1 is magnitude, 2 is json.
        statement.bindLong(1, earthquakeStat.magnitude);
        String json = earthquakeStat.json;
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }
    }
}
