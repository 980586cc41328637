/*
 * Supplies Room's insert statement for the LocalProduct table and binds a LocalProduct's six
 * fields to it in column order. EntityInsertionAdapter builds the statement from createQuery and
 * calls bind once for each entity inserted.
 */
package billing.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocalProductInsertAdapter extends EntityInsertionAdapter<LocalProduct> {
    public LocalProductInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a key conflict replaces the existing row instead of raising an error,
        // so inserting the same product again overwrites it.
        return "INSERT OR REPLACE INTO `LocalProduct` (`sku`,`json`,`type`,`price`,`title`,`description`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LocalProduct entity) {
        // Placeholders are 1-based and must follow the column list in createQuery. Null fields are
        // bound as SQL NULL through bindNull rather than passed to bindString.
        if (entity.sku == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.sku);
        }

        if (entity.json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.json);
        }

        if (entity.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.type);
        }

        if (entity.price == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.price);
        }

        if (entity.title == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.title);
        }

        if (entity.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.description);
        }
    }
}
