/*
 * Captures the generic type List<? extends AppReference> so Gson can read or write such lists.
 */
package com.solvivex.toolkitx.core.apps;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.launcher.AppReference;

public final class AppReferenceListType extends TypeToken<List<? extends AppReference>>
{
}
