/*
 * Handles the outcome of a Fuel icon download and always returns Unit. On success it runs the
 * AppSelectTask supplied at construction, and on failure it logs the exception together with the
 * icon URL.
 */
package app.actions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.launcher.AppSelectTask;
import logging.Logger;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;

public final class IconResultHandler extends Lambda implements Function1 {
    public final Runnable onSuccess;
    public final String iconUrl;

    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        if (result instanceof Result.Success) {
            byte[] bytes = (byte[]) ((Result.Success) result).getValue();
            this.onSuccess.run();
        }
        else {
            // Result has only Success and Failure, so this throw is reached only if the value has
            // some other type.
            if (!(result instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            FuelError error = (FuelError) ((Result.Failure) result).getError();
            Logger.error(error.getException(), "loading application link icon exception - " + this.iconUrl);
        }
        return Unit.INSTANCE;
    }

    public IconResultHandler(AppSelectTask appSelectTask, String url) {
        // The arity is 1, matching Function1. The AppSelectTask is stored as a plain Runnable.
        super(1);
        this.onSuccess = appSelectTask;
        this.iconUrl = url;
    }
}
