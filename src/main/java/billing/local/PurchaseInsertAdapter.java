/*
 * Supplies Room's INSERT OR REPLACE statement for purchase_table and binds all twelve
 * LocalPurchase fields in column order. PurchaseDaoImpl.insert runs it. The acknowledge path
 * relies on the REPLACE conflict handling to write an updated copy of a stored row.
 */
package billing.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseInsertAdapter extends EntityInsertionAdapter<LocalPurchase> {
    public PurchaseInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LocalPurchase entity) {
        // Placeholders 1 to 12 must follow the column list in createQuery. Reordering one side
        // without the other stores values in the wrong columns.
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

        if (entity.orderId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.orderId);
        }

        // Both numbers are bound as 64-bit integers, and purchaseState widens from int without
        // loss.
        statement.bindLong(8, entity.purchaseTime);
        statement.bindLong(9, entity.purchaseState);
        if (entity.purchaseToken == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.purchaseToken);
        }

        // SQLite has no boolean type, so the flags go in as 1 or 0, which getBySku reads back with
        // != 0.
        statement.bindLong(11, entity.isAcknowledged ? 1L : 0L);
        statement.bindLong(12, entity.isDisbursed ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `purchase_table` (`sku`,`json`,`type`,`price`,`title`,`description`,`orderId`,`purchaseTime`,`purchaseState`,`purchaseToken`,`isAcknowledged`,`isDisbursed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
