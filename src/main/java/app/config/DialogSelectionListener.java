package app.config;

import android.content.DialogInterface;

import com.kb.apps.earthquakes.model.EarthquakeViewModel2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the clicked position as the filter type, then closes the dialog.
 */
public final class DialogSelectionListener implements DialogInterface.OnClickListener {
    public DialogSelectionListener(EarthquakeViewModel2 earthquakeViewModel2) {
        super();
        this.viewModel$delegate = earthquakeViewModel2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EarthquakeViewModel2 earthquakeViewModel2 = viewModel$delegate;
        Intrinsics.checkNotNullParameter(earthquakeViewModel2, "$viewModel");
        // For a button click, i is one of the negative DialogInterface.BUTTON_* constants, and it
        // is passed on as is.
        earthquakeViewModel2.setFilterType(i);
        dialogInterface.dismiss();
    }

    public final EarthquakeViewModel2 viewModel$delegate;
}
