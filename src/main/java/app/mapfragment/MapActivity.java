/*
 * Map screen that shows either a native map fragment or a web page map, chosen by the "view"
 * intent extra. In native mode, onCreate asks for the map asynchronously. onMapReady then restores
 * the type, camera target and zoom from default shared preferences under a class-derived key, and
 * installs camera-idle and map-loaded listeners; saveMapState writes those values back. In web
 * mode, an HTML asset is read into a string, its placeholders are filled with the manifest API key
 * and JSON map options, and the result is loaded into a WebView. Menu entries switch the map type
 * and then queue a further callback with this activity.
 */
package app.mapfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import app.activity.BaseNavigationActivity;
import app.firebase.bridge.TaskResultHandler;
import app.location2.TerrainMapTypeCallback;
import app.location2.NormalMapTypeCallback;
import app.location2.LocationPrefs;
import app.location2.HybridMapTypeCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

import mapapi.OnMapReadyListener;

import maps.api.CameraUpdateFactory;
import maps.api.GoogleMap;
import maps.api.MapReadyWrapper;
import maps.api.OnMapLoadedListener;
import maps.remote.GoogleMapDelegate;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public class MapActivity extends BaseNavigationActivity implements OnMapReadyListener {

    /**
     * Deferred to the first getPreferences call because the constructor runs before the activity
     * has its application.
     */
    public final Lazy preferencesLazy;
    /**
     * Stays null when the layout has no fragment_map, so menu handling checks it before queuing
     * callbacks.
     */
    public SupportMapFragment mapFragment;

    public MapActivity() {
        preferencesLazy = LazyKt.lazy(() -> {
            Context application = getApplication();
            return PreferenceManager.getDefaultSharedPreferences(application);
        });
    }

    @Override
    public boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Map Activity";
    }

    @Override
    public int getLayoutResId() {
        // Must agree with the isWebMapView branch in onCreate: the web layout has to contain
        // webview_map.
        if (isWebMapView()) {
            return R.layout.activity_map_web;
        } else {
            return R.layout.activity_location;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // When the lookup returns null, as in a layout without the fragment, native setup is
            // skipped.
            if(getSupportFragmentManager().findFragmentById(R.id.fragment_map) != null) {
                mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
            }
            if (isWebMapView()) {
                WebView mapWebView = findViewById(R.id.webview_map);
                mapWebView.getSettings().setJavaScriptEnabled(true);
                mapWebView.getSettings().setDomStorageEnabled(true);
                // Exposes WebMapBridge to the page's scripts as the global "Android".
                mapWebView.addJavascriptInterface(new app.location2.WebMapBridge(), "Android");
                String html;
                Reader reader = new InputStreamReader(mapWebView.getContext().getAssets().open("map.html"), kotlin.text.Charsets.UTF_8);
                // An InputStreamReader is never a BufferedReader, so the reader is always wrapped
                // here with an 8192-char buffer.
                BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
                try {
                    StringWriter buffer = new StringWriter();
                    char[] chars = new char[8192];
                    // read returns -1 at end of stream, which ends the loop. Each pass writes only
                    // the chars just read, so a partly filled last chunk adds nothing stale.
                    for (int read = bufferedReader.read(chars); read >= 0; read = bufferedReader.read(chars)) {
                        buffer.write(chars, 0, read);
                    }

                    html = buffer.toString();
                } catch (Throwable e) {
                    // Both paths hand the reader to closeFinally; the failing one also passes the
                    // caught throwable before it propagates.
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, e);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);

                // These options are serialized into the page: default controls hidden, a fixed
                // center and zoom 10.
                JSONObject mapOptions = new JSONObject();
                mapOptions.put("disableDefaultUI", true);
                JSONObject center = new JSONObject();
                center.put("lat", 55.751244);
                center.put("lng", 37.618423);
                mapOptions.put("center", center);
                mapOptions.put("zoom", 10);

                Bundle metaData = mapWebView.getContext()
                        .getPackageManager()
                        .getApplicationInfo(mapWebView.getContext().getPackageName(), PackageManager.GET_META_DATA)
                        .metaData;
                String apiKey;
                if(metaData != null && metaData.containsKey("com.google.web.geo.API_KEY")) {
                    String value = metaData.getString("com.google.web.geo.API_KEY");
                    // A missing entry or a null value yields an empty string, so the placeholder
                    // is still replaced.
                    apiKey = value != null ? value : "";
                } else {
                    apiKey = "";
                }
                // ignoreCase is false, so placeholders must match case exactly; every occurrence
                // is replaced.
                html = kotlin.text.StringsKt.replace(html, "{GOOGLE_MAPS_API}", apiKey, false);
                html = kotlin.text.StringsKt.replace(html, "{GOOGLE_MAPS_OPTIONS}", mapOptions.toString(), false);
                // The HTML is loaded with a null base URL and passed as UTF-8 text.
                mapWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final boolean isWebMapView() {
        // A missing extra, or any value other than "web", selects the native map.
        return getIntent().hasExtra("view") && Intrinsics.areEqual(getIntent().getStringExtra("view"),
        "web");
    }

    public final String getPreferenceKey() {
        // For example, a local class name N gives "N.MAP_VIEW", plus ".type" and ".zoom" for the
        // other entries. Subclasses get their own keys because the runtime class is used.
        String key = getLocalClassName();
        return key + ".MAP_VIEW";
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // Each delegate call can throw RemoteException, which is wrapped in the unchecked
        // RuntimeRemoteException.
        GoogleMapDelegate delegate = googleMap.delegate;
        try {
            delegate.setMyLocationEnabled(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The defaults, type 1 and zoom 10, apply until saveMapState has stored values.
        googleMap.setMapType(getPreferences().getInt(getPreferenceKey() + ".type", 1));

        LatLng latLng = LocationPrefs.loadLatLng(getPreferences(), getPreferenceKey());
        // Without a saved target, the camera stays where the map starts.
        if (latLng != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getPreferences().getFloat(getPreferenceKey() + ".zoom", 10.0F)));
        }
        // The camera-idle listener is given both this activity and the map.
        CameraMoveListener cameraListener = new CameraMoveListener(this, googleMap);
        try {
            delegate.setOnCameraIdleListener(new MapReadyWrapper(cameraListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The map-loaded callback wraps a TaskResultHandler built on this activity.
        TaskResultHandler loadedHandler = new TaskResultHandler(this);
        try {
            delegate.setOnMapLoadedCallback(new OnMapLoadedListener(loadedHandler));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = false;
        // With no fragment, nothing is handled and the item falls through to super.
        if (mapFragment != null) {
            if (id == R.id.map_type_satellite) {
                mapFragment.getMapAsync(new HybridMapTypeCallback());
                handled = true;
            } else if (id == R.id.map_type_terrain) {
                mapFragment.getMapAsync(new TerrainMapTypeCallback());
                handled = true;
            } else if (id == R.id.map_type_normal) {
                mapFragment.getMapAsync(new NormalMapTypeCallback());
                handled = true;
            }
        }
        if (handled) {
            if (mapFragment != null) {
                // Queued on the same fragment after the type-specific callback.
                mapFragment.getMapAsync(new MapTypeChangedCallback(this));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void saveMapState(GoogleMap googleMap) {
        SharedPreferences prefs = getPreferences();
        String key = getPreferenceKey();
        LatLng target = googleMap.getCameraPosition().target;
        // The target goes straight to prefs through LocationPrefs. The type and zoom go through a
        // separate editor whose apply writes asynchronously.
        LocationPrefs.saveLatLng(prefs, key, target);
        SharedPreferences.Editor editor = getPreferences().edit();
        String typeKey = getPreferenceKey() + ".type";
        int mapType;
        try {
            // The same RemoteException wrapping as in onMapReady.
            mapType = googleMap.delegate.getMapType();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        editor.putInt(typeKey, mapType);
        editor.putFloat(getPreferenceKey() + ".zoom", googleMap.getCameraPosition().zoom);
        editor.apply();
    }

    @Override
    public final void initNavigation() {
        super.initNavigation();
        NavigationView navigationView = getNavigationView();
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                // Hides the menu entry that leads to the map on the map screen itself; each level
                // is null-checked first.
                MenuItem menuItem = menu.findItem(R.id.app_menu_map);
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
            }
        }
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    // Rethrows checked exceptions from reading the asset, the JSON options and the app metadata undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
