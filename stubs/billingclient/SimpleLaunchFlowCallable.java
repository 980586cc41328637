package billingclient;

// Stand-in for Play Billing's buy-intent request with product id and type only.
import android.os.Bundle;

public final class SimpleLaunchFlowCallable extends LaunchFlowCallable {
    public SimpleLaunchFlowCallable(BillingClientImpl client, String productId, String productType) {
        super(client, 3, productId, productType, null, new Bundle());
    }
}
