/*
 * Binds the progress bar's visibility to the view model's isLoading LiveData. Each setViewModel
 * call reruns executeBindings. That detaches the observer from the LiveData it watched before and
 * then attaches to the new one, so the bar never follows two models. With no lifecycle owner, it
 * applies the current value once instead of observing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.kb.apps.earthquakes.model.EarthquakeListViewModel;

/**
 * activity_main's bindings: the progress bar shows while the view model is loading.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    private LiveData<Boolean> observedLoading;
    /**
     * Only a true value shows the bar; false or null hides it with GONE.
     */
    private final Observer<Boolean> loadingObserver = loading ->
            progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);

    public ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        root.setTag(null);
    }

    @Override
    public void setViewModel(EarthquakeListViewModel viewModel) {
        mViewModel = viewModel;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        LiveData<Boolean> loading = mViewModel != null ? mViewModel.isLoading() : null;
        LifecycleOwner owner = getLifecycleOwner();
        // Detaching first stops updates from a replaced model from reaching the bar.
        if (observedLoading != null)
            observedLoading.removeObserver(loadingObserver);
        // observe needs a lifecycle owner, so without one nothing is stored and the else branch
        // sets the bar once. For example, a null model passes null and hides the bar.
        observedLoading = owner != null ? loading : null;
        if (observedLoading != null)
            observedLoading.observe(owner, loadingObserver);
        else
            loadingObserver.onChanged(loading != null ? loading.getValue() : null);
    }
}
