/*
 * Dialog button listener that runs the given allow action on every click, whatever dialog or
 * button index arrives.
 */
package app.locale;

import android.content.DialogInterface;

public final class AllowClickListener implements DialogInterface.OnClickListener {

    public final Runnable onAllow;

    public AllowClickListener(Runnable onAllow) {

        this.onAllow = onAllow;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.onAllow.run();
    }
}
