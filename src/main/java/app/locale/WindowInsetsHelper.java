/*
 * Makes window content extend under the system bars instead of being inset.
 */
package app.locale;

import android.view.Window;

public final class WindowInsetsHelper {

    public static void disableFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
