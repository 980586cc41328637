package app.config;

import android.content.DialogInterface;

import com.kb.apps.earthquakes.model.EarthquakeListViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the clicked position as the filter type, then closes the dialog.
 */
public final class DialogSelectionListener implements DialogInterface.OnClickListener {
    public DialogSelectionListener(EarthquakeListViewModel earthquakeListViewModel) {
        super();
        this.viewModel$delegate = earthquakeListViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EarthquakeListViewModel earthquakeListViewModel = viewModel$delegate;
        Intrinsics.checkNotNullParameter(earthquakeListViewModel, "$viewModel");
        // For a button click, i is one of the negative DialogInterface.BUTTON_* constants, and it
        // is passed on as is.
        earthquakeListViewModel.setFilterType(i);
        dialogInterface.dismiss();
    }

    public final EarthquakeListViewModel viewModel$delegate;
}
