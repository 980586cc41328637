/*
 * Room adapter that deletes one earthquake row matched by id; bind fills the single placeholder
 * from the entity's id and reads no other field.
 */
package earthquake.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EarthquakeDeletionAdapter extends EntityDeletionOrUpdateAdapter<Earthquake> {
	public EarthquakeDeletionAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `earthquakes` WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Earthquake earthquake) {
		statement.bindLong(1, earthquake.id);
	}
}
