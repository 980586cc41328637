package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kb.apps.earthquakes.R;

import tracking.Tracking;

public final class PrivacyAction extends MenuAction {
    @Override
    public final void perform(Context context, String origin) {
        Uri uri = Uri.parse(context.getString(R.string.privacy_url));
        String uriString = uri.toString();
        Tracking.log(uriString, origin);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
        // chooser. The link is logged before it opens.
        context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), context.getString(R.string.text_privacy)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
