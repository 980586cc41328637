package com.kb.apps.earthquakes;

import android.content.Context;

import app.cache.FileCache;
import app.functional.ResultSupplier;
import app.lang.internal.Intrinsics;
import app.lang.internal.LambdaBase;

/**
 * Creates the file cache in the application's cache directory.
 */
public final class CacheFactory extends LambdaBase implements ResultSupplier {

  public static final CacheFactory INSTANCE = new CacheFactory();

  @Override
  public final Object invoke() {

    // Application.instance is null until the end of Application.onCreate.
    final Context context = Application.instance;
    if (context != null) {
      return new FileCache(context.getCacheDir());
    }

    // If j returns, throw null raises NullPointerException, so a null context never yields a
    // cache.
    Intrinsics.j("instance");
    throw null;
  }

  public CacheFactory() {
    super(0);
  }
}
