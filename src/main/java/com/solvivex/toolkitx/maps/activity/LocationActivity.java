package com.solvivex.toolkitx.maps.activity;

import android.app.Activity;

/**
 * The location picker screen (PICK, category com.kb.intent.category.Location) that
 * LocationPickers.picker starts for a result.
 */
public class LocationActivity extends Activity {
    public static final int REQUEST_CODE = 10502;
}
