package com.android.billingclient.api;

// Stand-in for Play Billing's older SkuDetails: only its type is named by the purchase flow.
public final class SkuDetails {
}
