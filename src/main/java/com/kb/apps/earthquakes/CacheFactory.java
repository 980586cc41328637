package com.kb.apps.earthquakes;

import android.content.Context;

import app.functional.ResultSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Cache;

/**
 * Creates the file cache in the application's cache directory.
 */
public final class CacheFactory extends Lambda implements ResultSupplier {

  public static final CacheFactory INSTANCE = new CacheFactory();

  @Override
  public final Object invoke() {

    // Application.instance is null until the end of Application.onCreate.
    final Context context = Application.instance;
    if (context != null) {
      // The OkHttp disk cache (10 MiB) that EarthquakeService gives its client.
      return new Cache(context.getCacheDir(), 10L * 1024 * 1024);
    }

    // If throwUninitializedPropertyAccessException returns, throw null raises
    // NullPointerException, so a null context never yields a cache.
    Intrinsics.throwUninitializedPropertyAccessException("instance");
    throw null;
  }

  public CacheFactory() {
    super(0);
  }
}
