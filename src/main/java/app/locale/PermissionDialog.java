/*
 * Shows an alert dialog asking the user to grant permissions. Each element of messages is a string
 * resource id that becomes a bullet line. An "optional" notice and an empty line follow, all
 * joined with newlines to form the dialog message. The allow and deny buttons run the given
 * Runnables through AllowClickListener and DenyClickListener.
 */
package app.locale;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;

import com.kb.apps.earthquakes.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog {

    public static void showPermissionDialog(
            Context context,
            List messages,
            Runnable onAllow,
            Runnable onDeny) {

        Intrinsics.checkNotNullParameter(context, "context");

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.text_permission_grant);
        Collection optional = CollectionsKt.listOf(
                new String[]{context.getString(R.string.text_permission_optional), ""});
        // The capacity is the list's size; collectionSizeOrDefault uses 10 only for non-collection
        // iterables.
        ArrayList<String> permissionMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
        Iterator iterator = messages.iterator();
        // The loop leaves only through the return after the last element, which is where the
        // dialog is built and shown.
        while (true) {
            String line;
            if (!iterator.hasNext()) {
                List<String> lines = CollectionsKt.plus((Collection) permissionMessages, (Iterable) optional);
                String separator = "\n";
                // Example: ids for "A" and "B" give lines [• A, • B, optional text, ""], joined as
                // "• A\n• B\noptional text\n"; limit -1 means no truncation.
                final String message = CollectionsKt.joinToString(lines, separator, "", "", -1, "...", null);

                builder.setMessage(message);
                builder.setPositiveButton(R.string.text_allow, new AllowClickListener(onAllow));
                builder.setNegativeButton(R.string.text_deny, new DenyClickListener(onDeny));
                builder.create().show();
                return;
            }

            // Each element must be a Number holding a string resource id, or the cast throws
            // ClassCastException.
            line = "\u2022 " + context.getString(((Number) iterator.next()).intValue());
            permissionMessages.add(line);
        }
    }
}
