package quakes.adapter;

// Room's RoomDatabase under the name the billing DAO code uses; hands on to androidx.room.
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
}
