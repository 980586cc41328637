package quakes.adapter;

// Room's entity statement adapters (kind 1 inserts, kind 0 deletes or updates through
// acquire/bind/release) under the name the billing DAO code uses; hands on to androidx.room.
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public abstract class EntityStatement extends EntityInsertionAdapter<Object> {
    public EntityStatement(RoomDatabase database, int kind) {
        super(database);
    }
}
