// Stand-in for the rate prompt library (Android-Rate, not served): the rate dialog's "no" button; never
// asks again.
package hotchemi.android.rate;

import android.content.Context;
import android.content.DialogInterface;

public final class NeverButtonListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final OnClickButtonListener listener;

    public NeverButtonListener(Context context, OnClickButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
