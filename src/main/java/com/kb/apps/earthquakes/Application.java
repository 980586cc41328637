package com.kb.apps.earthquakes;

import android.content.Context;

import app.actions.UniqueItems;
import app.base.BaseApplication;
import app.billing.PendingMessage;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.location2.LocationPickers;

import com.android.volley.toolbox.a_2;
import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.y_2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

import java.util.ArrayList;

public final class Application extends BaseApplication {

  public static final Lazy cacheDirLazy;
  public static Application instance;

  @Override
  public final void onCreate() {
    super.onCreate();

    final a_2 mapPicker = LocationPickers.mapPicker;
    final ArrayList items = UniqueItems.items;
    UniqueItems.addUnique(gd0.f(
        new app.launcher.AppAction(R.id.app_menu_map, LocationPickers.mapPicker)
    ));

    final Context context = getApplicationContext();
    y_2.a(context, "Context");
    // The facade is cleared first, so a failure in the HawkBuilder constructor leaves it null
    // rather than the previous facade.
    Hawk.hawkFacade = null;
    final HawkBuilder storage = new HawkBuilder(context);
    Hawk.hawkFacade = new mi0(storage);

    PendingMessage.message = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhdO1kJ4AphiSEMw1NZzStEPV8ajh7tIKnGdD7wauKxLygTMEb/RZViN5CXFKz3P8o2h8zRlZNqg/pIYP5BGCNeI1ojs65t3Ix0uUBnHHjqKRoD+MrVrP68FrrGmJgsh5341PkB9P//NfgP7sC5QELHIBaQ1v9aPhYYUgk6rnaPG2PVS2czfpwzA4TVIi3nu8+K6ulp4jLHh5z8xF6RefQxid2XZAyz4aPoOctfEqYrUJ0yx7YvUFZzf2rIgkuElq8+SA/2zO4iGq7iSvFOSJ8Esw5yRWDQRGiQXn2bCj1LirwXqtKUbn+IypIVuHmNq4q8y8CH9D2ZxM/OGW2XUJHQIDAQAB";

    // instance is assigned last. CacheFactory reads it, so cacheDirLazy must not be evaluated
    // before onCreate has finished.
    instance = this;
  }

  static {
    // The cache is created lazily because this static block runs before onCreate sets instance.
    final CacheFactory factory = CacheFactory.INSTANCE;
    cacheDirLazy = LazyKt.lazy(factory);
  }
}
