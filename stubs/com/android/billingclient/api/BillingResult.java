package com.android.billingclient.api;

// Stand-in for Play Billing's result of a call: response code and debug message.
public final class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
