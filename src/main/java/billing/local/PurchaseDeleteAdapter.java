/*
 * Supplies Room's delete statement for purchase_table and binds only the entity's sku to it.
 * Deleting a LocalPurchase therefore removes rows by sku alone, whatever its other fields hold.
 */
package billing.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseDeleteAdapter extends EntityDeletionOrUpdateAdapter<LocalPurchase> {
    public PurchaseDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LocalPurchase entity) {
        String sku = entity.sku;
        if (sku == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sku);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `purchase_table` WHERE `sku` = ?";
    }
}
