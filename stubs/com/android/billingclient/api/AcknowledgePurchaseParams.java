package com.android.billingclient.api;

// Stand-in for Play Billing's acknowledgement request: the purchase token.
public final class AcknowledgePurchaseParams {
    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * This stub does not check the token; Play Billing's build() throws when none is set.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
