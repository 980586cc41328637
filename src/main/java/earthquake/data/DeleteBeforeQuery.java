/*
 * Supplies the Room shared statement that deletes rows whose createdAt is strictly earlier than
 * its single bound value; EarthquakeDaoImpl.deleteBefore binds and runs it.
 */
package earthquake.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBeforeQuery extends SharedSQLiteStatement {
	public DeleteBeforeQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM earthquakes WHERE createdAt < ?";
	}
}
