package billingclient;

// Stand-in for Play Billing's fixed results.
import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    public static final BillingResult OK = BillingResult.of(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = BillingResult.of(-3, "Timeout communicating with service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support the feature.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support subscriptions.");
    public static final BillingResult OFFER_ID_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support offer id token.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult ITEM_UNAVAILABLE = BillingResult.of(4, "Item is unavailable.");
}
