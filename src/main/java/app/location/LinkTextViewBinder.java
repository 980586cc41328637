package app.location;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Binder for SimpleAdapter that takes over only TextViews whose data is a Spannable. It sets
 * LinkMovementMethod so link spans react to taps and stores the text as SPANNABLE.
 */
public final class LinkTextViewBinder implements SimpleAdapter.ViewBinder {
    @Override
    public final boolean setViewValue(View view, Object data, String textRepresentation) {
        boolean result = false;
        if (view instanceof TextView) {
            if (data instanceof Spannable) {
                result = true;
                TextView text = (TextView) view;
                text.setMovementMethod(LinkMovementMethod.getInstance());
                text.setText((Spannable) data, TextView.BufferType.SPANNABLE);
            } else
                ((TextView) view).setMovementMethod(null);
        }
        // Returning false, for non-TextViews or non-Spannable data, lets SimpleAdapter apply its
        // default binding.
        return result;
    }
}
