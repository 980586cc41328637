/*
 * Keeps the drawer's no-ads menu item in step with the product list. It logs each update, shows
 * the item only while some product remains unpurchased, and points the item's click at the current
 * no-ads product. An absent navigation view, menu or item skips everything after the log.
 */
package app.activity;

import android.view.Menu;
import android.view.MenuItem;

import billing.local.LocalProduct;
import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ProductsUpdateHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public ProductsUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        List products = (List) p0;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getScreenName());
        sb.append(" billingViewModel - products update - ");
        sb.append(products);
        Timber.d(sb.toString());
        NavigationView navigationView = screenActivity.getNavigationView();
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem menuItem = menu.findItem(R.id.app_menu_ads_inapp);
                if (menuItem != null) {
                    // Visibility comes from the view model, not from the delivered list, which is
                    // only logged.
                    menuItem.setVisible(screenActivity.getProductViewModel().hasProductsWithoutPurchases());
                    LocalProduct noAdsProduct = screenActivity.getProductViewModel().findNoAdsProduct();
                    // When no no-ads product is found, the previously installed listener, if any,
                    // stays in place.
                    if (noAdsProduct != null) {
                        menuItem.setOnMenuItemClickListener(
                                new NoAdsMenuClickListener(screenActivity, noAdsProduct)
                        );
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
