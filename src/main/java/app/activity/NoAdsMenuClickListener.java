/*
 * Starts the billing flow for the no-ads product when its drawer menu item is clicked; the
 * products handler installs it with the product it found at that time.
 */
package app.activity;

import android.view.MenuItem;

import billing.local.LocalProduct;
import kotlin.jvm.internal.Intrinsics;

public final class NoAdsMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final BaseNavigationActivity activity;
    public final LocalProduct product;

    public NoAdsMenuClickListener(BaseNavigationActivity activity, LocalProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(product, "$noAdsProduct");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        activity.getProductViewModel().launchBillingFlow(activity, product);
        // Returning true tells the menu the click is consumed, so no further handling runs for it.
        return true;
    }
}
