/*
 * Holds three separate callbacks that share no state. apply always throws, wrapping its Throwable
 * argument in a SyncException. onFailure only reports a fixed message. read hands the JSON reader
 * to JsonDecoder.
 */
package app.data;

import android.util.JsonReader;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;

import errors.SyncException;
import json.JsonDecoder;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper implements DatabaseHelper.SqlFunction, JsonDecoder.ObjectReader, OnFailureListener {

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Throwable; it becomes the cause, so its stack trace stays with
        // the wrapper.
        Throwable e = (Throwable)obj;

        String msg = "Timed out while trying to acquire the lock.";
        throw new SyncException(msg, e);
    }

    @Override
    public final void onFailure(Exception error) {
        Intrinsics.checkNotNullParameter(error, "it");
        Logger.report("error during get last location");
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Object value = JsonDecoder.decode(reader);
        return value;
    }


}
