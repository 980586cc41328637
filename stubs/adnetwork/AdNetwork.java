package adnetwork;

// Stand-in for the ad network (a host, not rebuilt): it starts at once, "loads" a banner and a
// screen ad as plain views and shows the screen ad over the activity until it is tapped.
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdNetwork {

    public static void initialize(Context context, Runnable onReady) {
        new Handler(Looper.getMainLooper()).post(onReady);
    }

    public static View loadBanner(Context context, String unitId) {
        TextView banner = new TextView(context);
        banner.setText("ad " + unitId);
        return banner;
    }

    public static ScreenAd loadScreenAd(Context context, String unitId) {
        return new ScreenAd(unitId);
    }

    public static final class ScreenAd {
        public final String unitId;
        public int shown;

        ScreenAd(String unitId) {
            this.unitId = unitId;
        }

        public void show(Activity activity) {
            TextView view = new TextView(activity);
            view.setText("ad " + unitId);
            view.setOnClickListener(v -> ((ViewGroup) v.getParent()).removeView(v));
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shown++;
        }
    }
}
