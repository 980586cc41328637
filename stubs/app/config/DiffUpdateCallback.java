// FastAdapterDiffUtil's list update callback (package-private in fastadapter-commons 3.3.1): passes a
// diff's changes on to the FastAdapter, shifted by the items of the adapters before this one.
package app.config;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.mikepenz.fastadapter.adapters.ModelAdapter;

public final class DiffUpdateCallback implements ListUpdateCallback {
    private final ModelAdapter<?, ?> adapter;

    public DiffUpdateCallback(ModelAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    private int offset() {
        return adapter.getFastAdapter().getPreItemCountByOrder(adapter.getOrder());
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.getFastAdapter().notifyAdapterItemRangeInserted(offset() + position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.getFastAdapter().notifyAdapterItemRangeRemoved(offset() + position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.getFastAdapter().notifyAdapterItemMoved(offset() + fromPosition, offset() + toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.getFastAdapter().notifyAdapterItemRangeChanged(offset() + position, count, payload);
    }
}
