package app.activity;

import android.view.View;


/**
 * Kind 0 sends back presses to any BaseNavigationActivity.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final BaseNavigationActivity activity;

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
                vb.h_2.f(activity, "this$0");
                activity.onBackPressed();
                break;
            default:
                vb.h_2.f(activity, "this$0");
                activity.onBackPressed();
        }
    }
}
