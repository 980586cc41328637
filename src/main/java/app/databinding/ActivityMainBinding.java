/*
 * Abstract binding for activity_main. The constructor looks up the five views once from the
 * inflated root and keeps them in final fields. The view model sits in a protected field that the
 * subclass fills through setViewModel and then applies to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeListViewModel;

/**
 * The binding of activity_main: its views by id and the view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView filterSummary;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final FloatingActionButton fab;
    public final ProgressBar progress;

    protected EarthquakeListViewModel mViewModel;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each field is null when the layout has no view with that id.
        filterSummary = root.findViewById(R.id.filterSummary);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        fab = root.findViewById(R.id.fab);
        progress = root.findViewById(R.id.progress);
    }

    public EarthquakeListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model and rebind. Until the first call, getViewModel returns null.
     */
    public abstract void setViewModel(EarthquakeListViewModel viewModel);
}
