/*
 * Exposes picker, a MenuAction that opens a location picking screen inside this app. perform
 * builds a PICK intent limited to the app's own package and a location category. It asks the
 * package manager to resolve that intent to one activity and starts it, for a result when the
 * caller is an Activity. When nothing resolves, perform does nothing.
 */
package app.location2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.solvivex.toolkitx.maps.activity.LocationActivity;

import app.actions.MenuAction;

import java.util.ArrayList;

import picker.ManualLocationPicker;
import picker.MapLocationPicker;
import picker.WebMapLocationPicker;

public final class LocationPickers {
    /**
     * Assigned once in the static initializer; perform keeps no state, so one instance serves
     * every caller.
     */
    public static final MenuAction picker;

    static {
        new ArrayList<LocationPickerTag>() {
            {
                add(new MapLocationPicker());
                add(new WebMapLocationPicker());
                add(new ManualLocationPicker());
            }

            @Override
            public final boolean contains(Object obj) {
                if (obj instanceof LocationPickerTag) {
                    return super.contains(obj);
                }
                return false;
            }

            @Override
            public final int indexOf(Object obj) {
                if (obj instanceof LocationPickerTag) {
                    return super.indexOf(obj);
                }
                return -1;
            }

            @Override
            public final int lastIndexOf(Object obj) {
                if (obj instanceof LocationPickerTag) {
                    return super.lastIndexOf(obj);
                }
                return -1;
            }

            @Override
            public final boolean remove(Object obj) {
                if (obj instanceof LocationPickerTag) {
                    return super.remove(obj);
                }
                return false;
            }

            @Override
            public final int size() {
                return super.size();
            }
        };
        picker = new MenuAction() {
            @Override
            public void perform(Context context, String origin) {
                String packageName = context.getPackageName();
                // setPackage limits resolution to this app's own activities; the intent also
                // carries a location_manager extra set to true.
                Intent mapIntent = new Intent().setPackage(packageName).addCategory("com.kb.intent.category.Location").setAction("android.intent.action.PICK").putExtra("location_manager", true);
                // resolveActivity returns null when no activity matches the package, category and
                // action, and perform then starts nothing.
                ComponentName mapComponent = mapIntent.resolveActivity(context.getPackageManager());
                if (mapComponent != null) {
                    // The copy names the resolved component explicitly while keeping the action,
                    // category, package and extra of the original intent.
                    Intent activityIntent = new Intent(mapIntent).setComponent(mapComponent);
                    // Only an Activity can receive a result, which comes back with request code
                    // 10502. Other contexts start the picker in a new task and get no result.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(activityIntent, LocationActivity.REQUEST_CODE);
                    } else {
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a context that is not an Activity.
                        context.startActivity(activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        };
    }

    public interface LocationPickerTag {
    }
}
