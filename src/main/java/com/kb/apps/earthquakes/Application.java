package com.kb.apps.earthquakes;

import android.content.Context;

import app.actions.UniqueItems;
import app.base.BaseApplication;
import app.billing.Security;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.location2.LocationPickers;

import com.orhanobut.hawk.Hawk;

import kotlin.collections.CollectionsKt;

public final class Application extends BaseApplication {

  public static final Lazy httpCacheLazy;
  public static Application instance;

  @Override
  public final void onCreate() {
    super.onCreate();

    UniqueItems.addUnique(CollectionsKt.listOf(
        new app.launcher.AppAction(R.id.app_menu_map, LocationPickers.picker)
    ));

    final Context context = getApplicationContext();
    // Hawk.init checks the context and clears the facade first, so a failure in the HawkBuilder
    // constructor leaves it null rather than the previous facade; build sets the new facade.
    Hawk.init(context).build();

    Security.BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhdO1kJ4AphiSEMw1NZzStEPV8ajh7tIKnGdD7wauKxLygTMEb/RZViN5CXFKz3P8o2h8zRlZNqg/pIYP5BGCNeI1ojs65t3Ix0uUBnHHjqKRoD+MrVrP68FrrGmJgsh5341PkB9P//NfgP7sC5QELHIBaQ1v9aPhYYUgk6rnaPG2PVS2czfpwzA4TVIi3nu8+K6ulp4jLHh5z8xF6RefQxid2XZAyz4aPoOctfEqYrUJ0yx7YvUFZzf2rIgkuElq8+SA/2zO4iGq7iSvFOSJ8Esw5yRWDQRGiQXn2bCj1LirwXqtKUbn+IypIVuHmNq4q8y8CH9D2ZxM/OGW2XUJHQIDAQAB";

    // instance is assigned last. CacheFactory reads it, so httpCacheLazy must not be evaluated
    // before onCreate has finished.
    instance = this;
  }

  static {
    // The cache is created lazily because this static block runs before onCreate sets instance.
    httpCacheLazy = LazyKt.lazy(CacheFactory.INSTANCE);
  }
}
