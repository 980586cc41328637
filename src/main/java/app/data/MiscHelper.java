/*
 * Gathers several small, unrelated callbacks in one class, and none of them shares state. apply
 * turns cursor rows into EventRecord objects, and onChanged logs new filter settings. parseJson
 * passes its reader to JsonParser, and getTargetSdkVersion reports the app's target SDK level as
 * text.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.Observer;

import com.kb.apps.earthquakes.model.FilterSettings;

import codes.SourceType;

import components.RowMapper;

import json.JsonParser;

import transport.EventRecord;
import transport.EventRecordImpl;

import logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MiscHelper implements DatabaseHelper.SqlFunction, RowMapper.Mapper, JsonParser.Decoder, Observer {
    @Override
    public Object apply(Object arg) {
        Cursor cursor = (Cursor)arg;
        // Reads columns 1 to 3 of each remaining row, starting from the cursor's current position,
        // and never reads column 0. An empty cursor gives an empty list.
        List list = new ArrayList();
        while(cursor.moveToNext()) {
            EventRecordImpl.Builder builder = EventRecord.builder();
            builder.setType(cursor.getString(1));
            builder.setSource(SourceType.fromCode(cursor.getInt(2)));
            String text = cursor.getString(3);
            byte[] blob = null;
            // A null column 3 leaves the payload null instead of decoding it.
            if(text != null) {
                // For example, the column text "AQI=" decodes to the two bytes 1 and 2.
                blob = Base64.decode(text, Base64.DEFAULT);
            }
            builder.payload = blob;
            list.add(builder.build());
        }
        return list;
    }

    @Override
    public void onChanged(Object arg) {
        FilterSettings settings = (FilterSettings)arg;
        Logger.info("update earthquakes filter into " + settings);
    }

    @Override
    public Object parseJson(JsonReader reader) throws IOException {
        return JsonParser.parse(reader);
    }

    @Override
    public String getTargetSdkVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if(appInfo != null) {
            // A target level of 33 gives "33". With no ApplicationInfo, the result is the empty
            // string.
            return String.valueOf(appInfo.targetSdkVersion);
        }
        return "";
    }

    /**
     * Appends key and then value to the caller's builder and returns its whole content. If the
     * builder already holds "a", key "k" and value "v" give "akv", and the builder keeps that
     * text.
     */
    public static String appendBoth(StringBuilder builder, String key, String value) {
        builder.append(key).append(value);
        return builder.toString();
    }
}
