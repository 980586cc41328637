/*
 * Gathers unrelated static helpers: a great-circle distance between two map points, styling and
 * filling a bar chart of earthquake counts, reading and writing Tink keysets in cleartext,
 * building initialization chunks from an Opus header, and small argument checks for Room,
 * WorkManager and state. The helpers share no state and can be called in any order. The class also
 * acts as a Task continuation that turns a finished task into a Bundle or an IOException, and
 * implements i1_2. The color tables and lightness helpers are constant data and pure functions.
 */
package app.flatbuffer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.KeysetWriter;
import com.google.crypto.tink.proto.Keyset;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.aggregator.EarthquakeEventStat;

import f6.i1_2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class AppUtils implements Continuation, i1_2 {
    /**
     * Two shared instances; the class has no instance fields, so either can be used wherever an
     * object rather than a static call is needed.
     */
    public static final AppUtils FIRST_INSTANCE = new AppUtils();
    public static final AppUtils SECOND_INSTANCE = new AppUtils();

    public static final float[][] RGB_TO_LMS = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] LMS_TO_RGB = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };
    public static final float[] D65_WHITE = {95.047f, 100.0f, 108.883f};
    public static final float[][] RGB_TO_XYZ = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };
    /**
     * Set on the first no-arg BufferTable construction and then reused as that table's cache
     * object.
     */
    public static AppUtils instance;

    public AppUtils() {}

    /**
     * The int argument is ignored, so this builds the same empty instance as the no-arg
     * constructor.
     */
    public AppUtils(int i) {}

    /**
     * Applies the haversine formula to radian inputs and scales the central angle by the mean
     * radius, giving meters. Example: two points on one meridian one degree of latitude apart give
     * sinHalfDLat = sin(0.5°) and part = 0, so 2·asin(sin 0.5°) is 0.017453 rad and the result is
     * about 111,195 m.
     */
    public static double haversineDistance(LatLng first, LatLng second) {
        double firstLat = Math.toRadians(first.latitude);
        double firstLng = Math.toRadians(first.longitude);
        double secondLat = Math.toRadians(second.latitude);
        double secondLng = Math.toRadians(second.longitude);

        double sinHalfDLat = Math.sin(0.5 * (firstLat - secondLat));
        double sinHalfDLng = Math.sin(0.5 * (firstLng - secondLng));

        // The longitude term is weighted by both latitude cosines, so it shrinks toward the poles;
        // swapping the points gives the same result because both differences are squared.
        double part = sinHalfDLng * sinHalfDLng * Math.cos(firstLat) * Math.cos(secondLat);
        double a = sinHalfDLat * sinHalfDLat + part;
        double sqrtA = Math.sqrt(a);
        // mean Earth radius in meters
        return 2.0 * Math.asin(sqrtA) * 6371009.0;
    }

    /**
     * Turns off zoom, shadows, grid, description, legend and the right axis, pins the left axis at
     * zero and puts x labels at the bottom; populateBarChart sets only data and labels, so this
     * styling must be applied separately.
     */
    public static void styleBarChart(BarChart barChart) {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setAxisMinimum(0f);

        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Each stat becomes one bar whose x is its list index and whose height is its count, and a
     * parallel label list maps each index back to a month name; bars and labels line up only
     * because both loops walk the list in the same order. A null list throws a
     * NullPointerException naming data, and an empty list gives a chart with no bars.
     */
    public static void populateBarChart(BarChart barChart, List<EarthquakeEventStat> eventStat, String label) {
        Intrinsics.checkNotNullParameter(eventStat, "data");

        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventStat, 10));
        int i = 0;
        for (EarthquakeEventStat earthquakeEventStat : eventStat) {
            int next = i + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE entries.
            if(i < 0) throw new ArithmeticException("Index overflow has happened.");
            entries.add(new BarEntry(i, earthquakeEventStat.getCount()));
            i = next;
        }
        BarDataSet barDataSet = new BarDataSet(entries, label);
        int color = ContextCompat.getColor(barChart.getContext(), R.color.primaryColor);
        // One color in the list, so every bar uses the primary color.
        barDataSet.setColor(color);
        barDataSet.setDrawValues(false);
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventStat, 10));

        for (EarthquakeEventStat earthquakeEventStat : eventStat) {
            String monthShortHand;
            try {
                // Expects an ISO yyyy-MM-dd string; the MMM pattern yields the default locale's
                // short month name. A null or unparseable date leaves that bar with an empty label
                // instead of failing the whole chart.
                LocalDate parsedDate = LocalDate.parse(earthquakeEventStat.getDate());
                DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MMM");
                monthShortHand = parsedDate.format(monthFormatter);
            } catch (Exception e) {
                monthShortHand = "";
            }
            labels.add(monthShortHand);
        }
        barChart.setData(new BarData(barDataSet));
        // Width is set after setData because it acts on the data object just attached; 0.85 leaves
        // a gap between bars spaced one unit apart.
        barChart.getData().setBarWidth(0.85f);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Redraws the chart so the new data shows.
        barChart.invalidate();
    }

    public static KeysetHandle readKeyset(KeysetReader reader) throws IOException, GeneralSecurityException {
        // The reader parses the keyset from its stream and closes the stream.
        Keyset keyset = reader.read();

        // Only a positive key count yields a handle. Anything else is reported as an empty keyset.
        if(keyset.getKeyCount() > 0) return CleartextKeysetHandle.fromKeyset(keyset);

        throw new GeneralSecurityException("empty keyset");
    }

    public static ArrayList<byte[]> buildOpusInitializationData(byte[] header) {
        ArrayList<byte[]> chunks = new ArrayList<>(3);
        // Bytes 10 and 11 hold the pre-skip sample count in little-endian order, so the header
        // needs at least 12 bytes. Example: byte 10 = 0x38 and byte 11 = 0x01 give 0x0138 = 312
        // samples.
        int preSkipSamples = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
        chunks.add(header);
        // Converts samples at 48 kHz to nanoseconds, multiplying first to keep precision: 312
        // samples give 312,000,000,000 / 48,000 = 6,500,000 ns.
        long preSkipNanos = (1000000000L * preSkipSamples) / 48000L;
        // The list order is fixed: header, pre-skip delay, then a constant, each long written in
        // the device's native byte order.
        chunks.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        chunks.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return chunks;
    }

    public static void writeKeyset(KeysetHandle handle, KeysetWriter writer)
            throws IOException {
        // The writer serializes the keyset to its stream and closes the stream whether or not
        // writing succeeds.
        writer.write(CleartextKeysetHandle.getKeyset(handle));
    }

    /**
     * Pairs the spec id with its generation, so two generations of one id yield unequal values.
     */
    public static final WorkGenerationalId generationalId(WorkSpec source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new WorkGenerationalId(source.id, source.getGeneration());
    }

    /**
     * Throws IllegalStateException with the given message when the predicate is false; the message
     * comes first in the argument list.
     */
    public static void checkState(String errorMessage, boolean predicate) {
        if (!predicate) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Only context and name are checked; klass is passed to Room's builder unchecked.
     */
    public static final RoomDatabase.Builder databaseBuilder(Context context, Class klass, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Rejects an empty or blank name.
        if(!(!StringsKt.isBlank(name))) throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
        return new RoomDatabase.Builder(context, klass, name);
    }

    /**
     * Maps an 8-bit channel value in 0..255 to a linear value in 0..100: a straight division below
     * the 0.04045 threshold and a 2.4 power curve above it. Examples: 10 gives 0.0392 / 12.92 ×
     * 100 ≈ 0.30, and 255 gives 100.
     */
    public static float toLinearPercent(int component) {
        float percentage = component / 255.0f;
        return (percentage <= 0.04045f ? percentage / 12.92f : (float)Math.pow((percentage + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    /**
     * Returns the same value on every call: (66 / 116)³ × 100 ≈ 18.42.
     */
    public static float getDefaultLightness() {
        return (float)Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /**
     * True when both refer to the same object, including both null; a null first argument with a
     * non-null second gives false.
     */
    public static boolean objectsEqual(Object a, String b) {
        return a == b || a != null && a.equals(b);
    }

    public void onEnabledChanged(boolean value) {}

    public void onSelectionChanged(boolean value) {}

    @Override
    public Object zza_5() {
        return ka_2.t.zza_3().zzc();
    }

    @Override
    public Object then(Task task) throws IOException {
        // A successful task returns its result as a Bundle. Any other task throws an
        // IOException with its exception as the cause.
        if (task.isSuccessful()) {
            // The cast throws ClassCastException if the result is not a Bundle.
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String message = String.valueOf(task.getException());
            new StringBuilder(message.length() + 22);
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
