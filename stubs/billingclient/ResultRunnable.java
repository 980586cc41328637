package billingclient;

// Stand-in for Play Billing's hand-over of a flow result to the client's purchases listener.
import com.android.billingclient.api.BillingResult;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final BillingClientImpl client;
    public final BillingResult result;

    public ResultRunnable(int kind, BillingClientImpl client, BillingResult result) {
        this.kind = kind;
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(result, null);
    }
}
