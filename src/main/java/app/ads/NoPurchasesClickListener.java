package app.ads;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/**
 * Click on the remove-ads entry before a product is known: there is nothing to buy yet, so the
 * click is only consumed.
 */
public final class NoPurchasesClickListener implements MenuItem.OnMenuItemClickListener {
    public final NavigationView navigationView;

    public NoPurchasesClickListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
