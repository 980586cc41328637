/*
 * Keeps the toolbar's home icon in step with the fragment back stack. On each change it reinstalls
 * the navigation click listener. It shows the default up indicator while any fragment entry is
 * stacked and the menu icon when the stack is empty, and it keeps the home button enabled.
 */
package app.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.kb.apps.earthquakes.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final Toolbar toolbar;

    public final BaseNavigationActivity activity;

    public final ActionBar actionBar;

    public ToolbarBackStackListener(Toolbar toolbar, BaseNavigationActivity activity, ActionBar actionBar) {
        this.toolbar = toolbar;
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void onBackStackChanged() {
        Toolbar toolbarView = toolbar;
        Intrinsics.checkNotNullParameter(toolbarView, "$toolbarView");
        BaseNavigationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActionBar actionBar = this.actionBar;
        Intrinsics.checkNotNullParameter(actionBar, "$actionBar");
        // Either icon leads to the same back handling.
        toolbarView.setNavigationOnClickListener(new NavigationClickListener(activity, 0));
        // For example, one pushed fragment gives a count of 1 and the up arrow, and popping it
        // gives 0 and the menu icon. Resource id 0 selects the theme's default indicator.
        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            actionBar.setHomeAsUpIndicator(0);
        } else {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
