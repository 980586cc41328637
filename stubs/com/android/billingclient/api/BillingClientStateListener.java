package com.android.billingclient.api;

// Stand-in for Play Billing's BillingClientStateListener callback.
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
