/*
 * Opens LocationDatabase through Room on the worker thread and checks that its LocationHistory
 * table takes a row with sku and json columns and returns the sku.
 */
package com.solvivex.toolkitx.maps.database;

import static database.DbTestSupport.onWorker;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDatabaseTest {
    @Test
    public void opensWithItsLocationHistoryTable() throws Exception {
        LocationDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocationDatabase.class, "location").build();
        String sku = onWorker(() -> {
            // The first writable open is where Room creates the schema, so a missing table or
            // column fails here or in the insert.
            SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
            sql.execSQL("INSERT INTO LocationHistory (sku, json) VALUES (?, ?)", new Object[]{"home", "{}"});
            try (Cursor cursor = sql.query("SELECT sku FROM LocationHistory")) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
        });
        assertEquals("home", sku);
    }
}
