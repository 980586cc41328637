/*
 * Supplies the destination file for a Fuel icon download and ignores both the response and the
 * request it receives. It logs the URL and returns files/app_<code>.png, the same path that
 * AppIcons.getIconFile reads back.
 */
package app.actions;

import android.app.Application;
import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

public final class IconFileFunction extends Lambda implements Function2 {
    public final String iconUrl;
    public final Context appContext;
    public final String appCode;

    // Returns the file the downloaded icon is written to.
    @Override
    public final Object invoke(Object response, Object request) {
        Logger.debug("save application link icon - " + this.iconUrl);
        Context context = this.appContext;
        String code = this.appCode;
        return new File(context.getFilesDir(), "app_" + code + ".png");
    }

    public IconFileFunction(Application application, String url, String code) {
        // The 2 is the lambda's arity and matches Function2.
        super(2);
        this.iconUrl = url;
        this.appContext = application;
        this.appCode = code;
    }
}
