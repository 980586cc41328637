package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.j_2;

/**
 * dialog_filter's bindings, both ways: the slider shows magnitude, the near spinner depth, the far spinner
 * distance and the last one duration; a choice in a slider or spinner is written back to its position.
 */
public class DialogFilterBindingImpl extends DialogFilterBinding {
    public DialogFilterBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        filterLayout.setTag(null);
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
        spinnerNearDistance.setOnItemSelectedListener(writeBack(0));
        spinnerFarDistance.setOnItemSelectedListener(writeBack(1));
        spinnerDuration.setOnItemSelectedListener(writeBack(2));
    }

    private AdapterView.OnItemSelectedListener writeBack(final int field) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                j_2 value = field == 0 ? depth : field == 1 ? distance : duration;
                if (value != null)
                    value.set(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    @Override
    public void setMagnitude(j_2 magnitude) {
        this.magnitude = magnitude;
        executeBindings();
    }

    @Override
    public void setDistance(j_2 distance) {
        this.distance = distance;
        executeBindings();
    }

    @Override
    public void setDepth(j_2 depth) {
        this.depth = depth;
        executeBindings();
    }

    @Override
    public void setDuration(j_2 duration) {
        this.duration = duration;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (magnitude != null && sliderMagnitude.getProgress() != magnitude.t)
            sliderMagnitude.setProgress(magnitude.t);
        select(spinnerNearDistance, depth);
        select(spinnerFarDistance, distance);
        select(spinnerDuration, duration);
    }

    private static void select(Spinner spinner, j_2 value) {
        if (value != null && spinner.getSelectedItemPosition() != value.t)
            spinner.setSelection(value.t);
    }
}
