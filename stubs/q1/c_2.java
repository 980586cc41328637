package q1;

// SupportSQLiteDatabase under the short name the generated database code uses (j = execSQL);
// hands on to androidx.sqlite.
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void j(String sql) {
        database.execSQL(sql);
    }
}
