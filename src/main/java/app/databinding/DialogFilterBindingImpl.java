/*
 * The constructor wires listeners that copy user choices into the held ObservableInts.
 * executeBindings copies the held values into the views whenever a setter replaces one. Spinner
 * writes go through writeBack, whose int chooses the target: 0 is depth, 1 is distance and 2 is
 * duration.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

/**
 * dialog_filter's bindings, both ways: the slider shows magnitude, the near spinner depth, the far spinner
 * distance and the last one duration; a choice in a slider or spinner is written back to its position.
 */
public class DialogFilterBindingImpl extends DialogFilterBinding {
    public DialogFilterBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        filterLayout.setTag(null);
        // onProgressChanged also fires for setProgress from executeBindings, so the shown value is
        // written back to magnitude as well.
        sliderMagnitude.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (magnitude != null)
                    magnitude.set(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The near spinner feeds depth and the far spinner feeds distance, the same pairing
        // executeBindings uses in the other direction.
        spinnerNearDistance.setOnItemSelectedListener(writeBack(0));
        spinnerFarDistance.setOnItemSelectedListener(writeBack(1));
        spinnerDuration.setOnItemSelectedListener(writeBack(2));
    }

    private AdapterView.OnItemSelectedListener writeBack(final int field) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any field other than 0 or 1 falls through to duration; for example, writeBack(2)
                // with position 3 sets duration to 3.
                ObservableInt value = field == 0 ? depth : field == 1 ? distance : duration;
                if (value != null)
                    value.set(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    @Override
    public void setMagnitude(ObservableInt magnitude) {
        this.magnitude = magnitude;
        executeBindings();
    }

    @Override
    public void setDistance(ObservableInt distance) {
        this.distance = distance;
        executeBindings();
    }

    @Override
    public void setDepth(ObservableInt depth) {
        this.depth = depth;
        executeBindings();
    }

    @Override
    public void setDuration(ObservableInt duration) {
        this.duration = duration;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // The comparison skips the call, and its write-back, when the slider already shows the
        // value. SeekBar clamps out-of-range values: 15 on a slider with max 10 shows 10.
        if (magnitude != null && sliderMagnitude.getProgress() != magnitude.get())
            sliderMagnitude.setProgress(magnitude.get());
        select(spinnerNearDistance, depth);
        select(spinnerFarDistance, distance);
        select(spinnerDuration, duration);
    }

    private static void select(Spinner spinner, ObservableInt value) {
        // A null value leaves the spinner as it is, and an equal position skips setSelection.
        if (value != null && spinner.getSelectedItemPosition() != value.get())
            spinner.setSelection(value.get());
    }
}
