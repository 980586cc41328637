/*
 * Gives a WebView page an onMapReady method, callable from JavaScript through JavascriptInterface,
 * that logs the event with Timber.
 */
package app.location2;

import android.webkit.JavascriptInterface;
import timber.log.Timber;

public final class WebMapBridge {

    public final Runnable onMapReadyCallback = null;

    @JavascriptInterface
    public final void onMapReady() {
        Timber.d("webView map ready");
        Runnable runnable = this.onMapReadyCallback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
