/*
 * Plain public fields hold the purchase flow's parameters, set directly, with none of the
 * library's build-time checks.
 */
package billingclient;

// Stand-in for Play Billing's purchase flow parameters, as the app's inlined launch code fills them.
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import playbilling.ImmutableList;

public final class BillingFlowParams {
    public boolean isPackageNameSet;
    public String accountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean isOfferPersonalized;
    public ImmutableList productDetailsParamsList;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            productDetails = builder.productDetails;
            offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldSkuPurchaseToken;
        public int replaceProrationMode;
    }
}
