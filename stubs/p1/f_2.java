package p1;

// SupportSQLiteStatement under the short names the generated DAO code uses; hands on to
// androidx.sqlite.
import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void O(int index) {
        statement.bindNull(index);
    }

    public void z(int index, long value) {
        statement.bindLong(index, value);
    }

    public void s(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public int o() {
        return statement.executeUpdateDelete();
    }

    public long l0() {
        return statement.executeInsert();
    }
}
