/*
 * Earthquake list fragment built on BaseListFragment. It shows a single column through a
 * FastAdapter that has one ItemAdapter child. In onCreate it subscribes to the view model shared
 * with the activity: filter changes are only logged, and each non-null adapter item list starts a
 * coroutine that runs ListDiffUpdate on the view's lifecycle scope. createAdapter sets both
 * adapter fields.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlinx.coroutines.BuildersKt;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeListViewModel;
import com.solvivex.toolkitx.view.widget.WrappedLinerLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import earthquakes.ui.BaseListFragment;

import app.functional.ResultSupplier;
import app.functional.UnaryFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import listitem.EarthquakeItem;

import app.ads2.TaggedObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class EarthquakesCollectionFragment extends BaseListFragment {
    /**
     * Null until createAdapter runs.
     */
    public FastAdapter<EarthquakeItem> fastAdapter;
    public ItemAdapter<EarthquakeItem> itemAdapter;
    public static final int LIST_MODE = 0;
    /**
     * Built on first access; requireActivity throws before the fragment is attached, so the first
     * read must come no earlier than onCreate. Every fragment of the same activity gets the same
     * EarthquakeListViewModel instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelSupplier());

    @Override
    public final int getSpanCount() {
        // A span count of 1 gives one item per row.
        return 1;
    }

    @Override
    public final void logTrace() {
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new WrappedLinerLayoutManager(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EarthquakeListViewModel) this.viewModel.getValue()).getFilterCriteria().observe(this, new ChangeObserver(FilterLogger.INSTANCE, 0));
        ((EarthquakeListViewModel) viewModel.getValue()).getEarthquakesAdapter().observe(this, new TaggedObserver(1, new ListObserverFunction()));
    }

    @Override
    public final FastAdapter createAdapter() {
        // itemAdapter is assigned inside the expression, so the field is the same child adapter
        // that the FastAdapter wraps.
        Collection collection = CollectionsKt.listOf(itemAdapter = new ItemAdapter<>());
        // FastAdapter.with links each child adapter to the new adapter, gives it its order and
        // caches the sizes.
        fastAdapter = FastAdapter.with(collection);
        EarthquakeItem.ItemHook itemHook = new EarthquakeItem.ItemHook();
        fastAdapter.withEventHook(itemHook);
        return fastAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.earthquakes_collection;
    }

    final class ListObserverFunction extends Lambda implements UnaryFunction {
        ListObserverFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object object) {
            List list = (List) object;
            if (list != null) {
                // Requires the fragment's view to exist when the value arrives, since
                // getViewLifecycleOwner throws otherwise; the coroutine is cancelled when that
                // view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(EarthquakesCollectionFragment.this.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListDiffUpdate(list, EarthquakesCollectionFragment.this, list));
            }
            // A null list launches nothing, and the observer returns Unit either way.
            return Unit.INSTANCE;
        }
    }

    final class ViewModelSupplier extends Lambda<EarthquakeListViewModel> implements ResultSupplier<EarthquakeListViewModel> {
        @Override
        public EarthquakeListViewModel invoke() {
            return new ViewModelProvider(EarthquakesCollectionFragment.this.requireActivity()).get(EarthquakeListViewModel.class);
        }

        ViewModelSupplier() {
            super(0);
        }
    }
}
