/*
 * Base fragment that shows a list in a RecyclerView laid out as a vertical staggered grid.
 * Subclasses supply the adapter and the tracing, and may override the layout resource, span count
 * or layout manager, while the lifecycle methods are final. onViewCreated finds the list view,
 * gives it a layout manager and a new adapter, and scrolls to the top. onSaveInstanceState stores
 * the layout manager's state in the bundle, and onViewStateRestored reads it back into
 * savedLayoutState.
 */
package earthquakes.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kb.apps.earthquakes.R;
import com.mikepenz.fastadapter.FastAdapter;

import logging.Logger;

public abstract class BaseListFragment extends Fragment {
    /**
     * Layout manager state read back from the bundle in onViewStateRestored; stays null when there
     * was no saved state.
     */
    public Parcelable savedLayoutState;
    public RecyclerView recyclerView;

    public abstract void logTrace();
    public abstract FastAdapter createAdapter();

    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    public int getSpanCount() {
        return 2;
    }

    /**
     * By default this is a vertical staggered grid with getSpanCount columns, which is two unless
     * overridden.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logTrace();
        Logger.log("onCreate %s", new Object[] {"Earthquakes Listing"});
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logTrace();
        Logger.log("onCreateView %s", new Object[] {"Earthquakes Listing"});
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        logTrace();
        Logger.log("onViewCreated %s", new Object[] {"Earthquakes Listing"});
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.list);

        if (recyclerView != null) {
            logTrace();
            recyclerView.setContentDescription("Earthquakes Listing");
        }

        // An existing layout manager is kept only when state is being restored and the view
        // already has one, such as one set in the layout resource; otherwise createLayoutManager
        // supplies a new one.
        RecyclerView.LayoutManager layoutManager = savedInstanceState != null && recyclerView != null ? recyclerView.getLayoutManager() : null;

        if (layoutManager == null && recyclerView != null) {
            layoutManager = createLayoutManager(rootView.getContext());
            recyclerView.setLayoutManager(layoutManager);
        }

        if (recyclerView != null) {
            // createAdapter runs on each view creation, so a recreated view gets a new adapter
            // instance.
            recyclerView.setAdapter(createAdapter());
        }

        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            // This runs even when state is being restored.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onViewStateRestored(Bundle state) {
        super.onViewStateRestored(state);
        if (state != null) {
            logTrace();
            logTrace();
            savedLayoutState = state.getParcelable("Earthquakes Listing");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
        logTrace();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                logTrace();
                Parcelable layoutState = layoutManager.onSaveInstanceState();
                // This is the key onViewStateRestored reads, so savedLayoutState receives this
                // value when the fragment is recreated.
                outState.putParcelable("Earthquakes Listing", layoutState);
            }
        }
    }

}
