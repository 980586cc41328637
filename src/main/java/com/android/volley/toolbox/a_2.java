package com.android.volley.toolbox;

import android.content.Context;

/**
 * The app's own action run by AppLauncher for a registered menu id (not Volley; the name is left
 * from the build that packed the app). origin names the screen or control that started it.
 */
public abstract class a_2 {
    public abstract void r(Context context, String origin);
}
