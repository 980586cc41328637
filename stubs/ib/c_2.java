// Stand-in for the rate prompt library (Android-Rate, not served): the rate dialog's "later" button;
// the prompt may come back a day later.
package ib;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

public final class c_2 implements DialogInterface.OnClickListener {
    private final Context context;
    private final f_2 listener;

    public c_2(Context context, f_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_remind_interval", new Date().getTime()).apply();
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
