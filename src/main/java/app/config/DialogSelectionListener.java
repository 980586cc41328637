package app.config;

import android.content.DialogInterface;

import com.kb.apps.earthquakes.model.EarthquakeListViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the clicked position as the filter type, then closes the dialog.
 */
public final class DialogSelectionListener implements DialogInterface.OnClickListener {
    public DialogSelectionListener(EarthquakeListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // For a button click, which is one of the negative DialogInterface.BUTTON_* constants, and it
        // is passed on as is.
        viewModel.setFilterType(which);
        dialog.dismiss();
    }

    public final EarthquakeListViewModel viewModel;
}
