/*
 * Abstract binding for dialog_filter. The root view is itself the LinearLayout, and the slider and
 * three spinners are looked up once by id. It holds four ObservableInt positions that the
 * subclass's setters store and push into the views. inflate builds the concrete binding through
 * DataBindingUtil for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

/**
 * The binding of dialog_filter: its views by id and the four slider positions.
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
    public final LinearLayout filterLayout;
    public final SeekBar sliderMagnitude;
    public final Spinner spinnerNearDistance;
    public final Spinner spinnerFarDistance;
    public final Spinner spinnerDuration;

    /**
     * Each is null until its setter runs, and a null one is skipped in both directions of the
     * binding.
     */
    public ObservableInt magnitude;
    public ObservableInt distance;
    public ObservableInt depth;
    public ObservableInt duration;

    protected DialogFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        filterLayout = (LinearLayout) root;
        sliderMagnitude = root.findViewById(com.kb.apps.earthquakes.R.id.sliderMagnitude);
        spinnerNearDistance = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerNearDistance);
        spinnerFarDistance = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerFarDistance);
        spinnerDuration = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerDuration);
    }

    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return DataBindingUtil.inflate(inflater, com.kb.apps.earthquakes.R.layout.dialog_filter, root, attachToRoot);
    }

    /**
     * Each setter replaces the held value and rebinds. setDepth drives the near spinner and
     * setDistance the far one.
     */
    public abstract void setMagnitude(ObservableInt magnitude);

    public abstract void setDistance(ObservableInt distance);

    public abstract void setDepth(ObservableInt depth);

    public abstract void setDuration(ObservableInt duration);
}
