/*
 * Dialog button listener that runs the given deny action on every click, whatever dialog or button
 * index arrives.
 */
package app.locale;

import android.content.DialogInterface;

public final class DenyClickListener implements DialogInterface.OnClickListener {

    public final Runnable onDeny;

    public DenyClickListener(Runnable onDeny) {
        this.onDeny = onDeny;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.onDeny.run();
    }
}
