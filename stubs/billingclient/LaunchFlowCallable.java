package billingclient;

// Stand-in for Play Billing's buy-intent request to the service: the stand-in service answers
// with a buy intent for a product it lists, else "item unavailable" (4).
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;

import java.util.concurrent.Callable;

public class LaunchFlowCallable implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final BillingFlowParams params;
    public final Bundle extraParams;

    public LaunchFlowCallable(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Answers from BillingClientImpl.products, not the Play service. With no matching id and
        // type, RESPONSE_CODE stays 4 (item unavailable).
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 4);
        for (ProductDetails product : BillingClientImpl.products) {
            if (product.productId.equals(productId) && product.productType.equals(productType)) {
                Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", productId).putExtras(extraParams);
                result.putInt("RESPONSE_CODE", 0);
                result.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
            }
        }
        return result;
    }
}
