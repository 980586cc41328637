// FastAdapterDiffUtil's item diff callback (package-private in fastadapter-commons 3.3.1): compares
// two item lists through a DiffCallback.
package app.config;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DiffCallback<Item> extends DiffUtil.Callback {
    private final List<Item> oldItems;
    private final List<Item> newItems;
    private final com.mikepenz.fastadapter.commons.utils.DiffCallback<Item> callback;

    public DiffCallback(List<Item> oldItems, List<Item> newItems, com.mikepenz.fastadapter.commons.utils.DiffCallback<Item> callback) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.callback = callback;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return callback.areItemsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return callback.areContentsTheSame(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        return callback.getChangePayload(oldItems.get(oldPosition), oldPosition, newItems.get(newPosition), newPosition);
    }
}
