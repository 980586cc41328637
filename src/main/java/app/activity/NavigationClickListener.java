/*
 * Handles clicks on the toolbar's navigation icon by running the activity's back handling; kind 0
 * and every other kind end in the same call.
 */
package app.activity;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    public final BaseNavigationActivity activity;

    /**
     * Selects a branch in onClick; both branches behave alike, and the back stack listener passes
     * 0.
     */
    public final int kind;

    public NavigationClickListener(BaseNavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View p0) {
        BaseNavigationActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
        }
    }
}
