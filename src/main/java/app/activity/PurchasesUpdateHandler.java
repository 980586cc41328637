/*
 * Responds to each purchases update in four steps. It refreshes the no-ads menu item's visibility,
 * records in the ad config whether any purchase exists, re-emits that config, and then asks the ad
 * model to initialize. The flag is set before the config is re-emitted so that config observers,
 * such as the config update handler, see the new value.
 */
package app.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdConfig;
import com.google.android.material.navigation.NavigationView;
import com.kb.apps.earthquakes.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class PurchasesUpdateHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public PurchasesUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        List purchases = (List) p0;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getScreenName());
        sb.append(" billingViewModel - purchases update - ");
        sb.append(purchases);
        Timber.d(sb.toString());
        NavigationView navigationView = screenActivity.getNavigationView();
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            if (menu != null) {
                MenuItem menuItem = menu.findItem(R.id.app_menu_ads_inapp);
                if (menuItem != null) {
                    menuItem.setVisible(screenActivity.getProductViewModel().hasProductsWithoutPurchases());
                }
            }
        }
        MutableLiveData<AdConfig> mutableLiveData = screenActivity.getAdViewModel().configLiveData;
        AdConfig updated = null;
        AdConfig config = mutableLiveData.getValue();
        if (config != null) {
            // Null and empty lists both give false; one or more purchases give true. The config
            // object is changed in place.
            config.hasPurchases = !(purchases == null || purchases.isEmpty());
            updated = config;
        }
        // Setting the same object again triggers observers; if no config was held, this emits
        // null. setValue needs the main thread, which is where LiveData calls observers.
        mutableLiveData.setValue(updated);
        screenActivity.getAdViewModel().initialize(screenActivity);
        return Unit.INSTANCE;
    }
}
