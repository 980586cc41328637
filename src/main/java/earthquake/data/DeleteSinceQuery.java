/*
 * Supplies the shared statement that deletes rows whose createdAt is at or after its bound value,
 * so a row exactly at that instant is removed here and not by DeleteBeforeQuery.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSinceQuery extends SharedSQLiteStatement {
	public DeleteSinceQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM earthquakes WHERE createdAt >= ?";
	}
}
