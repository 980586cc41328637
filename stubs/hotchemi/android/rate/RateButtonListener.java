// Stand-in for the rate prompt library (Android-Rate, not served): the rate dialog's "rate now" button;
// opens the app's store page and never asks again.
package hotchemi.android.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateButtonListener implements DialogInterface.OnClickListener {
    private final DialogOptions options;
    private final Context context;
    private final OnClickButtonListener listener;

    public RateButtonListener(DialogOptions options, Context context, OnClickButtonListener listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
