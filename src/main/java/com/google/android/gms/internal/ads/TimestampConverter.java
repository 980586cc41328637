package com.google.android.gms.internal.ads;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * The app's Room type converter: a timestamp is stored as epoch seconds, as the server sends it
 * and as buildFilterQuery compares it.
 */
public final class TimestampConverter {
    public static OffsetDateTime toOffsetDateTime(Long epochSecond) {
        // OffsetDateTime.MIN (a pushed event's updatedAt) lies before the first UTC date: it reads back as itself
        return epochSecond == null ? null : epochSecond == OffsetDateTime.MIN.toEpochSecond() ? OffsetDateTime.MIN
                : Instant.ofEpochSecond(epochSecond).atOffset(ZoneOffset.UTC);
    }

    public static Long toEpochSecond(OffsetDateTime time) {
        return time == null ? null : time.toEpochSecond();
    }
}
