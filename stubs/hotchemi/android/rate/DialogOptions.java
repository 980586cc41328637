// Stand-in for the rate prompt library (Android-Rate, not served): the dialog options, holding the
// listener of the dialog's buttons.
package hotchemi.android.rate;

import java.lang.ref.Reference;

public final class DialogOptions {
    public Reference<OnClickButtonListener> listener;
}
