package app.location;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import app.launcher.AppLauncher;

import androidx.work.WorkInfo;

import java.util.List;
import timber.log.Timber;

/**
 * Serves two roles, and owner must match whichever role is used. As a LiveData observer, owner is
 * a MainActivity, and the WorkInfo list sets its list view model's loading flag. As a preference
 * click listener, owner is a SettingsFragment, and a click runs the privacy menu action. A wrong
 * owner type throws ClassCastException.
 */
public final class SettingsObserver implements Observer, Preference.OnPreferenceClickListener {
    public final Object owner;
    public SettingsObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        MainActivity owner = (MainActivity) this.owner;
        List<WorkInfo> workInfoList = (List<WorkInfo>) data;
        // Both a null and an empty list set loading to false.
        if (workInfoList != null && !workInfoList.isEmpty()) {
            boolean workingNow = false;
            // The loop never breaks early, so every entry is logged. For example, states
            // [SUCCEEDED, RUNNING] give true, while [SUCCEEDED, FAILED] give false.
            for (WorkInfo workInfo: workInfoList) {
                Timber.i("workinfo - %s", workInfo.toString());
                // Any single entry not yet finished marks work as in progress.
                if (!workInfo.getState().isFinished()) {
                    workingNow = true;
                }
            }
            owner.getListViewModel().isLoading().setValue(workingNow);
        } else
            owner.getListViewModel().isLoading().setValue(false);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment owner = (SettingsFragment) this.owner;
        // requireActivity throws IllegalStateException when the fragment has no activity, so the
        // null branch below matters only if getActivity differs from it.
        FragmentActivity source = owner.requireActivity();
        Activity activity = owner.getActivity();
        String className = activity == null? null: activity.getLocalClassName();
        // The boolean from runAppAction becomes the click listener's result.
        return AppLauncher.runAppAction(source, R.id.app_menu_privacy, className);
    }
}
