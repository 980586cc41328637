package com.android.billingclient.api;

// Stand-in for billing-ktx's result of queryPurchasesAsync: result and purchases.
import java.util.List;

/**
 * Unlike billing-ktx's data class, this has no equals or hashCode, so results compare by identity.
 */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public List<Purchase> getPurchasesList() {
        return purchasesList;
    }

    @Override
    public String toString() {
        return "PurchasesResult(billingResult=" + billingResult + ", purchasesList=" + purchasesList + ")";
    }
}
