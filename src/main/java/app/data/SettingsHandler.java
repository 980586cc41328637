/*
 * Dispatches by kind and by target type. With kind 0, apply records MAX_RETRIES_REACHED drops per
 * transport from a cursor. With any other kind, apply maps FilterSettings to a filtered LiveData
 * of earthquakes. onChanged forwards values to a UnaryFunction, and onPreferenceClick runs the
 * share action from a SettingsFragment.
 */
package app.data;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.database.AppDatabase;
import com.kb.apps.earthquakes.model.FilterSettings;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;
import app.functional.UnaryFunction;
import app.launcher.AppLauncher;
import earthquake.data.EarthquakeDao;

import kotlin.jvm.internal.Intrinsics;
import metrics.DroppedEvent;

public final class SettingsHandler implements DatabaseHelper.SqlFunction, Function, Observer, Preference.OnPreferenceClickListener {

    public final Object target;

    /**
     * Read only by apply: 0 selects the dropped-event recorder, and any other value selects the
     * filter mapping.
     */
    public final int kind;


    public SettingsHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public final Object apply(Object obj) {
        switch(this.kind){
            case 0:
                DatabaseHelper database = (DatabaseHelper)this.target;
                Cursor cursor = (Cursor)obj;
                database.getClass();

                    // Rows are (count, transport name); each row leads to one recordDropped call.
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transport = cursor.getString(1);
                        database.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, transport);
                    }


                return null;

            default:

                Application application = (Application)this.target;
                FilterSettings filterSettings = ((FilterSettings)obj);
                Intrinsics.checkNotNullParameter(application, "$application");
                // Null settings produce a null result instead of a query.
                LiveData result = null;
                if (filterSettings != null) {
                    // The database is looked up from the application on every call. Both flags
                    // passed to buildFilterQuery are fixed at false on this path.
                    EarthquakeDao dao = AppDatabase.DatabaseProvider.getInstance(application).earthquakeDao();

                    result = dao.observeFiltered(dao.buildFilterQuery(filterSettings, false, false));
                }

                return result;
        }

    }




    @Override
    public final void onChanged(Object obj) {

        UnaryFunction function = (UnaryFunction)this.target;

        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Each value is passed through unchanged, including null.
        function.invoke(obj);

    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        SettingsFragment fragment = (SettingsFragment)this.target;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
        FragmentActivity requiredActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
        FragmentActivity hostActivity = requiredActivity;

        // requireActivity above already throws when the fragment is detached, so current is
        // normally that same activity here.
        Activity current = fragment.getActivity();
        String origin = current != null ? current.getLocalClassName() : null;
        // This always launches the share menu item. The return value is whatever runAppAction
        // reports.
        boolean handled = AppLauncher.runAppAction(hostActivity, R.id.app_menu_share, origin);

        return handled;
    }

}
