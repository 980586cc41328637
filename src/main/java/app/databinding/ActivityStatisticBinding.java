/*
 * Abstract binding for activity_statistic. It looks up the two bar charts and the duration text
 * once in its constructor. The subclass stores the view model through setViewModel and fills
 * statDuration from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeStatViewModel;

/**
 * The binding of activity_statistic: the two charts, the period text and the view model.
 */
public abstract class ActivityStatisticBinding extends ViewDataBinding {
    public final BarChart chart6M;
    public final BarChart chart1M;
    public final TextView statDuration;

    /**
     * Null until setViewModel runs; getViewModel returns whatever was last stored.
     */
    protected EarthquakeStatViewModel mViewModel;

    protected ActivityStatisticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        chart6M = root.findViewById(R.id.chart6M);
        chart1M = root.findViewById(R.id.chart1M);
        statDuration = root.findViewById(R.id.statDuration);
    }

    public EarthquakeStatViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EarthquakeStatViewModel viewModel);
}
