/*
 * Implements the earthquake DAO on Room: one-shot reads and writes run on the calling thread,
 * while the observe methods return LiveData that Room re-queries when the earthquakes table
 * changes while it is observed. Writes reuse the adapters and shared statements built in the
 * constructor. Each write acquires a statement, binds it, and executes it inside a transaction,
 * then ends the transaction and releases the statement in a finally block. Timestamps pass through
 * TimestampConverter in both directions. The row mappers in getPage, FirstEarthquakeCallable and
 * fromCursor must stay aligned with the 19 columns that the insertion and update adapters write.
 */
package earthquake.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.ads.TimestampConverter;
import com.kb.apps.earthquakes.model.FilterSettings;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class EarthquakeDaoImpl implements EarthquakeDao {
   public final RoomDatabase database;
   public final EarthquakeInsertionAdapter insertionAdapter;
   public final EarthquakeUpdateAdapter updateAdapter;
   public final MarkObservedQuery markObservedQuery;
   public final DeleteBeforeQuery deleteBeforeQuery;
   public final DeleteSinceQuery deleteSinceQuery;

   /**
    * Every adapter and statement is tied to the same RoomDatabase; Room compiles each one's SQL on
    * its first acquire, not here.
    */
   public EarthquakeDaoImpl(RoomDatabase database) {
      this.database = database;
      insertionAdapter = new EarthquakeInsertionAdapter(database);
      new EarthquakeDeletionAdapter(database);
      updateAdapter = new EarthquakeUpdateAdapter(database);
      deleteSinceQuery = new DeleteSinceQuery(database);
      markObservedQuery = new MarkObservedQuery(database);
      new DeleteAllQuery(database);
      deleteBeforeQuery = new DeleteBeforeQuery(database);
   }

   /**
    * Deletes rows created strictly before cutoffTime. When the converter returns null, NULL is
    * bound, and since createdAt < NULL is never true in SQL, no row is deleted.
    */
   @Override
   public final void deleteBefore(OffsetDateTime cutoffTime) {
      RoomDatabase db = database;
      db.assertNotMainThread();
      SharedSQLiteStatement query = deleteBeforeQuery;
      // The shared statement is acquired before the transaction and handed back in the finally
      // block, so later calls can reuse the compiled statement instead of compiling a fresh one.
      SupportSQLiteStatement statement = query.acquire();
      Long cutoff = TimestampConverter.toEpochSecond(cutoffTime);
      if (cutoff == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, cutoff);
      }
      db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         // endTransaction commits only if setTransactionSuccessful was reached; an exception from
         // executeUpdateDelete rolls the delete back.
         db.endTransaction();
         query.release(statement);
      }
   }

   /**
    * Same flow as deleteBefore but with >=. For one instant T, calling deleteBefore(T) and then
    * deleteSince(T) leaves only rows whose createdAt is NULL, because neither comparison matches
    * NULL.
    */
   @Override
   public final void deleteSince(OffsetDateTime since) {
      RoomDatabase db = database;
      db.assertNotMainThread();
      SharedSQLiteStatement query = deleteSinceQuery;
      SupportSQLiteStatement statement = query.acquire();
      Long time = TimestampConverter.toEpochSecond(since);
      if (time == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, time);
      }
      db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         query.release(statement);
      }
   }

   /**
    * Reads one page of at most 50 rows, newest update first with creation time as tie-breaker.
    * offset counts rows, not pages, so offset 100 returns rows 101 to 150 of that order. SQLite
    * sorts NULL timestamps last under DESC.
    */
   @Override
   public final ArrayList<Earthquake> getPage(int offset) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM earthquakes ORDER BY updatedAt DESC, createdAt DESC LIMIT ? OFFSET ?", 2);
      // Page size
      query.bindLong(1, 50);
      query.bindLong(2, offset);
      RoomDatabase db = database;
      db.assertNotMainThread();
      // The query is read-only and runs outside any transaction, so no locking beyond SQLite's own
      // applies between pages.
      Cursor cursor = DBUtil.query(db, query, false, null);
      ArrayList list;
      try {
         // Any missing column throws here instead of defaulting, unlike fromCursor; SELECT * must
         // keep returning all 19 columns.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
         int originUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originUrl");
         int originIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin_id");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
         int tzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
         int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
         int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
         int depthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "depth");
         int magnitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "magnitude");
         int magnitudeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "magnitude_type");
         int intensityReportedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intensity_reported");
         int intensityEstimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intensity_estimated");
         int significanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "significance");
         int alertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alert");
         int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
         int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
         int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
         // Sized from the row count, which is at most 50 because of the LIMIT.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            int origin = cursor.getInt(originIndex);
            String originUrl = cursor.isNull(originUrlIndex) ? null : cursor.getString(originUrlIndex);
            long originId = cursor.getLong(originIdIndex);
            // A NULL timestamp is passed to the converter as null rather than read with getLong,
            // which would give 0.
            OffsetDateTime createdAt = TimestampConverter.toOffsetDateTime(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
            OffsetDateTime updatedAt = TimestampConverter.toOffsetDateTime(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
            int tz = cursor.getInt(tzIndex);
            double latitude = cursor.getDouble(latitudeIndex);
            double longitude = cursor.getDouble(longitudeIndex);
            double depth = cursor.getDouble(depthIndex);
            double magnitude = cursor.getDouble(magnitudeIndex);
            String magnitudeType = cursor.isNull(magnitudeTypeIndex) ? null : cursor.getString(magnitudeTypeIndex);
            double intensityReported = cursor.getDouble(intensityReportedIndex);
            double intensityEstimated = cursor.getDouble(intensityEstimatedIndex);
            int significance = cursor.getInt(significanceIndex);
            String alert = cursor.isNull(alertIndex) ? null : cursor.getString(alertIndex);
            String place = cursor.isNull(placeIndex) ? null : cursor.getString(placeIndex);
            int observed = cursor.getInt(observedIndex);
            double distance = cursor.getDouble(distanceIndex);
            list.add(new Earthquake(id, origin, originUrl, originId, createdAt, updatedAt, tz, latitude,
                    longitude, depth, magnitude, magnitudeType, intensityReported, intensityEstimated,
                    significance, alert, place, observed, distance));
         }
      } finally {
         // Closing the cursor and returning the RoomSQLiteQuery to Room's pool happen even if
         // mapping throws; the query must not be touched after release.
         cursor.close();
         query.release();
      }
      // An empty table or an offset past the end gives an empty list, never null.
      return list;
   }

   /**
    * Sets observed to 1 on all rows where it is 0, in one transaction; the statement has no
    * parameters to bind.
    */
   @Override
   public final void markAllObserved() {
      RoomDatabase db = database;
      db.assertNotMainThread();
      SharedSQLiteStatement query = markObservedQuery;
      SupportSQLiteStatement statement = query.acquire();
      db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
         query.release(statement);
      }
   }

   /**
    * COUNT(id) skips rows with a NULL id. COUNT always yields one row, so the 0 branch only guards
    * against an empty cursor.
    */
   @Override
   public final int count() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM earthquakes", 0);
      RoomDatabase db = database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * Builds the filter query without running it. The four placeholders take magnitude, depth, time
    * limit in epoch seconds and distance, in that order. The createdAt comparison is meaningful
    * only if TimestampConverter stores the same seconds unit that OffsetDateTime.toEpochSecond
    * returns. Kotlin's checkNotNullParameter throws at once on a null criteria.
    */
   @Override
   public final SimpleSQLiteQuery buildFilterQuery(FilterSettings criteria, boolean removeGuess, boolean sortById) {
      Intrinsics.checkNotNullParameter(criteria, "criteria");
      // With sortById true this sort is ignored and rows come by id. Otherwise MAGNITUDE sorts
      // largest first, DISTANCE and DEPTH sort smallest first, and TIME or any other value falls
      // to createdAt DESC, updatedAt DESC. For example, MAGNITUDE gives "ORDER BY magnitude DESC,
      // createdAt DESC, updatedAt DESC".
      SortField sort = criteria.getSortingType();
      // removeGuess binds Double.MAX_VALUE as the distance bound, so every finite distance passes
      // and the distance filter is effectively off.
      return new SimpleSQLiteQuery("select * from earthquakes where magnitude >= ? and depth <= ? and createdAt >= ? and distance <= ? ORDER BY " + (sortById ? "id" : (sort != SortField.TIME ? (sort == SortField.MAGNITUDE ? "magnitude DESC, createdAt DESC, updatedAt DESC" : (sort == SortField.DISTANCE ? "distance, createdAt DESC, updatedAt DESC" : (sort == SortField.DEPTH ? "depth, createdAt DESC, updatedAt DESC" : "createdAt DESC, updatedAt DESC"))) : "createdAt DESC, updatedAt DESC")), new Object[]{criteria.getMagnitudeLimit(), criteria.getDepthLimit(), criteria.getTimeLimit().toEpochSecond(), removeGuess ? Double.MAX_VALUE : criteria.getDistanceLimit()});
   }

   /**
    * MAX over an empty table returns one row holding NULL, so the result is null both then and
    * when no row has an updatedAt.
    */
   @Override
   public final OffsetDateTime getLatestUpdate() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(updatedAt) FROM earthquakes", 0);
      RoomDatabase db = database;
      db.assertNotMainThread();
      Cursor cursor = DBUtil.query(db, query, false, null);
      try {
         return cursor.moveToFirst() ? TimestampConverter.toOffsetDateTime(!cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }

   /**
    * The LiveData depends only on the earthquakes table; false means Room does not wrap each
    * re-query in a transaction.
    */
   @Override
   public final LiveData observeFiltered(SimpleSQLiteQuery query) {
      return database.getInvalidationTracker().createLiveData(new String[]{"earthquakes"}, false, new FilteredEarthquakesCallable(this, query));
   }

   /**
    * The bound query is not released here because the LiveData re-runs it after each table change;
    * FirstEarthquakeCallable releases it when it is finalized. The emitted value is null while no
    * row has this id.
    */
   @Override
   public final LiveData observeById(long id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM earthquakes WHERE id = ?", 1);
      query.bindLong(1, id);
      return database.getInvalidationTracker().createLiveData(new String[]{"earthquakes"}, false, new FirstEarthquakeCallable(this, query));
   }

   /**
    * As in observeById, the statement is bound once and reused on every re-query, so it is not
    * released here.
    */
   @Override
   public final LiveData observeByOriginId(long originId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM earthquakes WHERE origin_id = ?", 1);
      query.bindLong(1, originId);
      return database.getInvalidationTracker().createLiveData(new String[]{"earthquakes"}, false, new EarthquakeQuery(this, query));
   }

   /**
    * Returns the row id from executeInsert. Because of nullif in the insert SQL, an earthquake
    * with id 0 receives the id SQLite assigns rather than 0.
    */
   @Override
   public final long insert(Earthquake earthquake) {
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      long rowId;
      try {
         EarthquakeInsertionAdapter adapter = insertionAdapter;
         SupportSQLiteStatement statement = adapter.acquire();
         try {
            adapter.bind(statement, earthquake);
            // The statement is handed back to the adapter even if binding or execution throws.
            // db.setTransactionSuccessful() is reached only when both succeeded.
            rowId = statement.executeInsert();
         } finally {
            adapter.release(statement);
         }
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
      return rowId;
   }

   /**
    * Inserts the whole list in one transaction, so a failure on any element rolls back all of
    * them. Room's insertAndReturnIdsList returns the ids in input order, and an empty input yields
    * an empty list.
    */
   @Override
   public final List insertAll(List earthquakes) {
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      List ids;
      try {
         ids = insertionAdapter.insertAndReturnIdsList(earthquakes);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
      return ids;
   }

   /**
    * The raw list is cast element by element, so an element that is not an Earthquake throws
    * ClassCastException and the batch rolls back. An empty list commits an empty transaction.
    */
   @Override
   public final void updateAll(List earthquakes) {
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         EarthquakeUpdateAdapter adapter = updateAdapter;
         SupportSQLiteStatement statement = adapter.acquire();
         try {
            // Each element rebinds all 20 positions, so no value carries over from the previous
            // element. An UPDATE OR ABORT conflict throws out of the loop, and
            // db.setTransactionSuccessful() is then skipped for the whole batch.
            for (Object earthquake : earthquakes) {
               adapter.bind(statement, (Earthquake) earthquake);
               statement.executeUpdateDelete();
            }
         } finally {
            adapter.release(statement);
         }
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
   }

   /**
    * A lenient mapper: for a cursor from "SELECT id, magnitude" it returns an Earthquake with only
    * those two fields set and every other field 0, 0.0 or null. The dao argument is not read.
    */
   public static Earthquake fromCursor(EarthquakeDaoImpl dao, Cursor cursor) {
      // Columns missing from the result set yield -1 and fall back to defaults
      int idIndex = CursorUtil.getColumnIndex(cursor, "id");
      int originIndex = CursorUtil.getColumnIndex(cursor, "origin");
      int originUrlIndex = CursorUtil.getColumnIndex(cursor, "originUrl");
      int originIdIndex = CursorUtil.getColumnIndex(cursor, "origin_id");
      int createdAtIndex = CursorUtil.getColumnIndex(cursor, "createdAt");
      int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updatedAt");
      int tzIndex = CursorUtil.getColumnIndex(cursor, "tz");
      int latitudeIndex = CursorUtil.getColumnIndex(cursor, "latitude");
      int longitudeIndex = CursorUtil.getColumnIndex(cursor, "longitude");
      int depthIndex = CursorUtil.getColumnIndex(cursor, "depth");
      int magnitudeIndex = CursorUtil.getColumnIndex(cursor, "magnitude");
      int magnitudeTypeIndex = CursorUtil.getColumnIndex(cursor, "magnitude_type");
      int intensityReportedIndex = CursorUtil.getColumnIndex(cursor, "intensity_reported");
      int intensityEstimatedIndex = CursorUtil.getColumnIndex(cursor, "intensity_estimated");
      int significanceIndex = CursorUtil.getColumnIndex(cursor, "significance");
      int alertIndex = CursorUtil.getColumnIndex(cursor, "alert");
      int placeIndex = CursorUtil.getColumnIndex(cursor, "place");
      int observedIndex = CursorUtil.getColumnIndex(cursor, "observed");
      int distanceIndex = CursorUtil.getColumnIndex(cursor, "distance");

      // Extract values
      long id = idIndex != -1 ? cursor.getLong(idIndex) : 0L;
      int origin = originIndex != -1 ? cursor.getInt(originIndex) : 0;
      String originUrl = (originUrlIndex != -1 && !cursor.isNull(originUrlIndex)) ?
              cursor.getString(originUrlIndex) : null;
      long originId = originIdIndex != -1 ? cursor.getLong(originIdIndex) : 0L;
      // A missing timestamp column gives null without calling the converter, while a present NULL
      // value is passed to it as null.
      OffsetDateTime createdAt = createdAtIndex != -1 ? TimestampConverter.toOffsetDateTime(
              cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex)) : null;
      OffsetDateTime updatedAt = updatedAtIndex != -1 ? TimestampConverter.toOffsetDateTime(
              cursor.isNull(updatedAtIndex) ? null : cursor.getLong(updatedAtIndex)) : null;
      int tz = tzIndex != -1 ? cursor.getInt(tzIndex) : 0;
      double latitude = latitudeIndex != -1 ? cursor.getDouble(latitudeIndex) : 0.0;
      double longitude = longitudeIndex != -1 ? cursor.getDouble(longitudeIndex) : 0.0;
      double depth = depthIndex != -1 ? cursor.getDouble(depthIndex) : 0.0;
      double magnitude = magnitudeIndex != -1 ? cursor.getDouble(magnitudeIndex) : 0.0;
      String magnitudeType = (magnitudeTypeIndex != -1 && !cursor.isNull(magnitudeTypeIndex)) ?
              cursor.getString(magnitudeTypeIndex) : null;
      double intensityReported = intensityReportedIndex != -1 ? cursor.getDouble(
              intensityReportedIndex) : 0.0;
      double intensityEstimated = intensityEstimatedIndex != -1 ? cursor.getDouble(
              intensityEstimatedIndex) : 0.0;
      int significance = significanceIndex != -1 ? cursor.getInt(significanceIndex) : 0;
      String alert = (alertIndex != -1 && !cursor.isNull(alertIndex)) ?
              cursor.getString(alertIndex) : null;
      String place = (placeIndex != -1 && !cursor.isNull(placeIndex)) ? cursor.getString(
              placeIndex) : null;
      int observed = observedIndex != -1 ? cursor.getInt(observedIndex) : 0;
      double distance = distanceIndex != -1 ? cursor.getDouble(distanceIndex) : 0.0;

      return new Earthquake(id, origin, originUrl, originId, createdAt, updatedAt, tz, latitude,
              longitude, depth, magnitude, magnitudeType, intensityReported, intensityEstimated,
              significance, alert, place, observed, distance);
   }
}
