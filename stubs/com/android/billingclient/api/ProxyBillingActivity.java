package com.android.billingclient.api;

// Stand-in for Play Billing's purchase screen host: the stand-in service sells nothing, so the
// screen closes at once without a purchase.
import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
