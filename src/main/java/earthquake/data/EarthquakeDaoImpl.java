package earthquake.data;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.fg;
import com.kb.apps.earthquakes.model.FilterSettings;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;

import l1.a0_2;
import l1.u_2;
import l1.w_2;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for the `earthquakes` table. Every SQL statement here reads or writes that single
 * table, and every observer is registered on it by name.
 */
public final class EarthquakeDaoImpl implements EarthquakeDao {
   public final u_2 database;
   public final EarthquakeInsertionAdapter insertionAdapter;
   public final EarthquakeUpdateAdapter updateAdapter;
   public final MarkObservedQuery markObservedQuery;
   public final DeleteBeforeQuery deleteBeforeQuery;
   public final DeleteSinceQuery deleteSinceQuery;

   public EarthquakeDaoImpl(u_2 database) {
      this.database = database;
      insertionAdapter = new EarthquakeInsertionAdapter(database);
      new EarthquakeDeletionAdapter(database);
      updateAdapter = new EarthquakeUpdateAdapter(database);
      deleteSinceQuery = new DeleteSinceQuery(database);
      markObservedQuery = new MarkObservedQuery(database);
      new DeleteAllQuery(database);
      deleteBeforeQuery = new DeleteBeforeQuery(database);
   }

   @Override
   public final void deleteBefore(OffsetDateTime cutoffTime) {
      u_2 db = database;
      db.b();
      a0_2 query = deleteBeforeQuery;
      p1.f_2 statement = query.a();
      Long cutoff = fg.b(cutoffTime);
      if (cutoff == null) {
         statement.O(1);
      } else {
         statement.z(1, cutoff);
      }
      db.c();
      try {
         statement.o();
         db.q();
      } finally {
         db.f();
         query.d(statement);
      }
   }

   @Override
   public final void deleteSince(OffsetDateTime since) {
      u_2 db = database;
      db.b();
      a0_2 query = deleteSinceQuery;
      p1.f_2 statement = query.a();
      Long time = fg.b(since);
      if (time == null) {
         statement.O(1);
      } else {
         statement.z(1, time);
      }
      db.c();
      try {
         statement.o();
         db.q();
      } finally {
         db.f();
         query.d(statement);
      }
   }

   @Override
   public final ArrayList<Earthquake> getPage(int offset) {
      w_2 query = w_2.e(2, "SELECT * FROM earthquakes ORDER BY updatedAt DESC, createdAt DESC LIMIT ? OFFSET ?");
      // Page size
      query.z(1, 50);
      query.z(2, offset);
      u_2 db = database;
      db.b();
      Cursor cursor = o_2.k(db, query, false);
      ArrayList list;
      try {
         int idIndex = e_2.j(cursor, "id");
         int originIndex = e_2.j(cursor, "origin");
         int originUrlIndex = e_2.j(cursor, "originUrl");
         int originIdIndex = e_2.j(cursor, "origin_id");
         int createdAtIndex = e_2.j(cursor, "createdAt");
         int updatedAtIndex = e_2.j(cursor, "updatedAt");
         int tzIndex = e_2.j(cursor, "tz");
         int latitudeIndex = e_2.j(cursor, "latitude");
         int longitudeIndex = e_2.j(cursor, "longitude");
         int depthIndex = e_2.j(cursor, "depth");
         int magnitudeIndex = e_2.j(cursor, "magnitude");
         int magnitudeTypeIndex = e_2.j(cursor, "magnitude_type");
         int intensityReportedIndex = e_2.j(cursor, "intensity_reported");
         int intensityEstimatedIndex = e_2.j(cursor, "intensity_estimated");
         int significanceIndex = e_2.j(cursor, "significance");
         int alertIndex = e_2.j(cursor, "alert");
         int placeIndex = e_2.j(cursor, "place");
         int observedIndex = e_2.j(cursor, "observed");
         int distanceIndex = e_2.j(cursor, "distance");
         // Sized from the row count so the list never grows while rows are copied.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            int origin = cursor.getInt(originIndex);
            String originUrl = cursor.isNull(originUrlIndex) ? null : cursor.getString(originUrlIndex);
            long originId = cursor.getLong(originIdIndex);
            // The isNull check comes before the read so that a NULL timestamp is passed on as null
            // rather than as a number.
            OffsetDateTime createdAt = fg.a(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
            OffsetDateTime updatedAt = fg.a(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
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
         cursor.close();
         query.n();
      }
      return list;
   }

   @Override
   public final void markAllObserved() {
      u_2 db = database;
      db.b();
      a0_2 query = markObservedQuery;
      p1.f_2 statement = query.a();
      db.c();
      try {
         statement.o();
         db.q();
      } finally {
         db.f();
         query.d(statement);
      }
   }

   @Override
   public final int count() {
      w_2 query = w_2.e(0, "SELECT COUNT(id) FROM earthquakes");
      u_2 db = database;
      db.b();
      Cursor cursor = o_2.k(db, query, false);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.n();
      }
   }

   @Override
   public final SimpleSQLiteQuery buildFilterQuery(FilterSettings criteria, boolean removeGuess, boolean sortById) {
      Intrinsics.checkNotNullParameter(criteria, "criteria");
      SortField sort = criteria.getSortingType();
      return new SimpleSQLiteQuery("select * from earthquakes where magnitude >= ? and depth <= ? and createdAt >= ? and distance <= ? ORDER BY " + (sortById ? "id" : (sort != SortField.TIME ? (sort == SortField.MAGNITUDE ? "magnitude DESC, createdAt DESC, updatedAt DESC" : (sort == SortField.DISTANCE ? "distance, createdAt DESC, updatedAt DESC" : (sort == SortField.DEPTH ? "depth, createdAt DESC, updatedAt DESC" : "createdAt DESC, updatedAt DESC"))) : "createdAt DESC, updatedAt DESC")), new Object[]{criteria.getMagnitudeLimit(), criteria.getDepthLimit(), criteria.getTimeLimit().toEpochSecond(), removeGuess ? Double.MAX_VALUE : criteria.getDistanceLimit()});
   }

   @Override
   public final OffsetDateTime getLatestUpdate() {
      w_2 query = w_2.e(0, "SELECT MAX(updatedAt) FROM earthquakes");
      u_2 db = database;
      db.b();
      Cursor cursor = o_2.k(db, query, false);
      try {
         return cursor.moveToFirst() ? fg.a(!cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null) : null;
      } finally {
         cursor.close();
         query.n();
      }
   }

   @Override
   public final LiveData observeFiltered(SimpleSQLiteQuery query) {
      return database.e_4.b(new String[]{"earthquakes"}, false, new FilteredEarthquakesCallable(this, query));
   }

   @Override
   public final LiveData observeById(long id) {
      w_2 query = w_2.e(1, "SELECT * FROM earthquakes WHERE id = ?");
      query.z(1, id);
      return database.e_4.b(new String[]{"earthquakes"}, false, new FirstEarthquakeCallable(this, query));
   }

   @Override
   public final LiveData observeByOriginId(long originId) {
      w_2 query = w_2.e(1, "SELECT * FROM earthquakes WHERE origin_id = ?");
      query.z(1, originId);
      return database.e_4.b(new String[]{"earthquakes"}, false, new EarthquakeQuery(this, query));
   }

   @Override
   public final long insert(Earthquake earthquake) {
      u_2 db = database;
      db.b();
      db.c();
      long rowId;
      try {
         EarthquakeInsertionAdapter adapter = insertionAdapter;
         p1.f_2 statement = adapter.a();
         try {
            adapter.e(statement, earthquake);
            // The statement is handed back to the adapter even if binding or execution throws.
            // db.q() is reached only when both succeeded.
            rowId = statement.l0();
         } finally {
            adapter.d(statement);
         }
         db.q();
      } finally {
         db.f();
      }
      return rowId;
   }

   @Override
   public final List insertAll(List earthquakes) {
      u_2 db = database;
      db.b();
      db.c();
      List ids;
      try {
         ids = insertionAdapter.g(earthquakes);
         db.q();
      } finally {
         db.f();
      }
      return ids;
   }

   @Override
   public final void updateAll(List earthquakes) {
      u_2 db = database;
      db.b();
      db.c();
      try {
         EarthquakeUpdateAdapter adapter = updateAdapter;
         p1.f_2 statement = adapter.a();
         try {
            // Each element rebinds all 20 positions, so no value carries over from the previous
            // element. An UPDATE OR ABORT conflict throws out of the loop, and db.q() is then
            // skipped for the whole batch.
            for (Object earthquake : earthquakes) {
               adapter.e(statement, earthquake);
               statement.o();
            }
         } finally {
            adapter.d(statement);
         }
         db.q();
      } finally {
         db.f();
      }
   }

   /**
    * Every column is optional here, so a result set that projects only some columns still maps.
    * Missing text and timestamp fields become null, and missing numbers become 0.
    */
   public static Earthquake fromCursor(EarthquakeDaoImpl earthquakeDaoImpl, Cursor cursor) {
      // Columns missing from the result set yield -1 and fall back to defaults
      int idIndex = e_2.i(cursor, "id");
      int originIndex = e_2.i(cursor, "origin");
      int originUrlIndex = e_2.i(cursor, "originUrl");
      int originIdIndex = e_2.i(cursor, "origin_id");
      int createdAtIndex = e_2.i(cursor, "createdAt");
      int updatedAtIndex = e_2.i(cursor, "updatedAt");
      int tzIndex = e_2.i(cursor, "tz");
      int latitudeIndex = e_2.i(cursor, "latitude");
      int longitudeIndex = e_2.i(cursor, "longitude");
      int depthIndex = e_2.i(cursor, "depth");
      int magnitudeIndex = e_2.i(cursor, "magnitude");
      int magnitudeTypeIndex = e_2.i(cursor, "magnitude_type");
      int intensityReportedIndex = e_2.i(cursor, "intensity_reported");
      int intensityEstimatedIndex = e_2.i(cursor, "intensity_estimated");
      int significanceIndex = e_2.i(cursor, "significance");
      int alertIndex = e_2.i(cursor, "alert");
      int placeIndex = e_2.i(cursor, "place");
      int observedIndex = e_2.i(cursor, "observed");
      int distanceIndex = e_2.i(cursor, "distance");

      // Extract values
      long id = idIndex != -1 ? cursor.getLong(idIndex) : 0L;
      int origin = originIndex != -1 ? cursor.getInt(originIndex) : 0;
      String originUrl = (originUrlIndex != -1 && !cursor.isNull(originUrlIndex)) ?
              cursor.getString(originUrlIndex) : null;
      long originId = originIdIndex != -1 ? cursor.getLong(originIdIndex) : 0L;
      OffsetDateTime createdAt = createdAtIndex != -1 ? fg.a(
              cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex)) : null;
      OffsetDateTime updatedAt = updatedAtIndex != -1 ? fg.a(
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
