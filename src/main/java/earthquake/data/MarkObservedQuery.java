/*
 * Supplies the shared statement that sets observed to 1 on rows where it is 0, leaving other
 * values, including NULL, unchanged; markAllObserved runs it without binding.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkObservedQuery extends SharedSQLiteStatement {
	public MarkObservedQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "UPDATE earthquakes SET observed = 1 WHERE observed = 0";
	}
}
