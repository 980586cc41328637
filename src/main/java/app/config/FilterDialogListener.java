package app.config;

import android.content.Context;
import android.content.DialogInterface;

import androidx.databinding.ObservableInt;

import app.databinding.DialogFilterBinding;

import com.kb.apps.earthquakes.model.EarthquakeListViewModel;
import com.kb.apps.earthquakes.model.FilterSettings;

import kotlin.jvm.internal.Intrinsics;
import com.orhanobut.hawk.Hawk;

/**
 * On confirm, saves each dialog field, copies it into the current filter settings, then asks the
 * view model to refresh.
 */
public final class FilterDialogListener implements DialogInterface.OnClickListener {
    public FilterDialogListener(EarthquakeListViewModel earthquakeListViewModel, DialogFilterBinding filterDialogBinding) {
        super();
        viewModel$delegate = earthquakeListViewModel;
        filterBinding = filterDialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EarthquakeListViewModel earthquakeListViewModel = viewModel$delegate;
        Intrinsics.checkNotNullParameter(earthquakeListViewModel, "$viewModel");
        DialogFilterBinding filterDialogBinding = filterBinding;
        Intrinsics.checkNotNullParameter(filterDialogBinding, "$filterBinding");

        Object current = earthquakeListViewModel.getFilterCriteria().getValue();
        // The filter LiveData must already hold a value, or this throws.
        Intrinsics.checkNotNull(current);
        // The current settings object is changed in place and published by the refresh at the end.
        FilterSettings filterSettings = (FilterSettings) current;
        Context context = filterDialogBinding.filterLayout.getContext();
        ObservableInt magnitudeField = filterDialogBinding.magnitude;
        Integer num = null;
        // A missing binding field gives null, which is both stored and passed to the setter.
        Integer magnitude = magnitudeField != null ? Integer.valueOf(magnitudeField.get()) : null;
        // Saved under "filter.magnitude". The other fields use matching "filter." keys.
        Hawk.put("filter.magnitude", magnitude);
        ObservableInt magnitudeField2 = filterDialogBinding.magnitude;
        filterSettings.setMagnitudeFromPreference(context, magnitudeField2 != null ? Integer.valueOf(magnitudeField2.get()) : null);
        ObservableInt distanceField = filterDialogBinding.distance;
        Integer distance = distanceField != null ? Integer.valueOf(distanceField.get()) : null;
        Hawk.put("filter.distance", distance);
        ObservableInt distanceField2 = filterDialogBinding.distance;
        filterSettings.setDistanceFromPreference(context, distanceField2 != null ? Integer.valueOf(distanceField2.get()) : null);
        ObservableInt depthField = filterDialogBinding.depth;
        Integer depth = depthField != null ? Integer.valueOf(depthField.get()) : null;
        Hawk.put("filter.depth", depth);
        ObservableInt depthField2 = filterDialogBinding.depth;
        filterSettings.setDepthFromPreference(context, depthField2 != null ? Integer.valueOf(depthField2.get()) : null);
        ObservableInt durationField = filterDialogBinding.duration;
        Integer duration = durationField != null ? Integer.valueOf(durationField.get()) : null;
        Hawk.put("filter.duration", duration);
        ObservableInt durationField2 = filterDialogBinding.duration;
        if (durationField2 != null) {
            num = Integer.valueOf(durationField2.get());
        }
        filterSettings.setDurationFromPreference(context, num);
        // Called last, so the refresh sees all four updated fields.
        viewModel$delegate.refreshFilterCriteria();
    }

    public final EarthquakeListViewModel viewModel$delegate;
    public final DialogFilterBinding filterBinding;
}
