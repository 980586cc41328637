/*
 * Supplies the SQL for a Room shared statement that removes every row from the earthquakes table.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
	public DeleteAllQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM earthquakes";
	}
}
