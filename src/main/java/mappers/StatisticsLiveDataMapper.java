package mappers;

import app.functional.UnaryFunction;
import com.kb.apps.earthquakes.model.EarthquakeStatViewModel;
import earthquake.data.EarthquakeStat;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a statistics row (or null) to the list its view model parses from it.
 */
public final class StatisticsLiveDataMapper extends Lambda implements UnaryFunction {
    public final EarthquakeStatViewModel viewModel;

    public StatisticsLiveDataMapper(EarthquakeStatViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.viewModel.parseStatistics((EarthquakeStat) obj);
    }
}
