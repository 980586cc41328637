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
import androidx.databinding.j_2;

/**
 * The binding of dialog_filter: its views by id and the four slider positions.
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
    public final LinearLayout filterLayout;
    public final SeekBar sliderMagnitude;
    public final Spinner spinnerNearDistance;
    public final Spinner spinnerFarDistance;
    public final Spinner spinnerDuration;

    public j_2 magnitude;
    public j_2 distance;
    public j_2 depth;
    public j_2 duration;

    protected DialogFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        filterLayout = (LinearLayout) root;
        sliderMagnitude = root.findViewById(com.kb.apps.earthquakes.R.id.sliderMagnitude);
        spinnerNearDistance = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerNearDistance);
        spinnerFarDistance = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerFarDistance);
        spinnerDuration = root.findViewById(com.kb.apps.earthquakes.R.id.spinnerDuration);
    }

    public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.kb.apps.earthquakes.R.layout.dialog_filter, root, attachToRoot);
    }

    public abstract void setMagnitude(j_2 magnitude);

    public abstract void setDistance(j_2 distance);

    public abstract void setDepth(j_2 depth);

    public abstract void setDuration(j_2 duration);
}
