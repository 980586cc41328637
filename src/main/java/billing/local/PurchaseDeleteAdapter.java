package billing.local;

import quakes.adapter.Database;
import quakes.adapter.EntityStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchaseDeleteAdapter extends EntityStatement {
    public PurchaseDeleteAdapter(Database database) {
        super(database, 0);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        String sku = ((LocalPurchase) o).sku;
        if (sku == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sku);
        }
    }

    @Override
    public final String createQuery() {
        // Removes every row with this sku. A sku with no row deletes nothing.
        return "DELETE FROM `purchase_table` WHERE `sku` = ?";
    }
}
