/*
 * Keeps statDuration's text in step with the view model's getEarthquakesStatDuration LiveData.
 * Each setViewModel call detaches the observer from the old LiveData. It then observes the new one
 * when a lifecycle owner exists, or copies its current value once when none does.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.kb.apps.earthquakes.model.EarthquakeStatViewModel;

/**
 * activity_statistic's bindings: the period text follows the view model's earthquakesStatDuration.
 */
public class ActivityStatisticBindingImpl extends ActivityStatisticBinding {
    private LiveData<String> observedDuration;
    /**
     * TextView shows a null value as empty text.
     */
    private final Observer<String> durationObserver = text -> statDuration.setText(text);

    public ActivityStatisticBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        root.setTag(null);
    }

    @Override
    public void setViewModel(EarthquakeStatViewModel viewModel) {
        mViewModel = viewModel;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        LiveData<String> duration = mViewModel != null ? mViewModel.getEarthquakesStatDuration() : null;
        LifecycleOwner owner = getLifecycleOwner();
        // Detaching first stops a replaced model's updates from reaching the text.
        if (observedDuration != null)
            observedDuration.removeObserver(durationObserver);
        // Without a lifecycle owner the value is copied once, and a null model clears the text.
        observedDuration = owner != null ? duration : null;
        if (observedDuration != null)
            observedDuration.observe(owner, durationObserver);
        else
            durationObserver.onChanged(duration != null ? duration.getValue() : null);
    }
}
