/*
 * Wraps one Earthquake as a FastAdapter item whose identifier Factory.from sets to the event id.
 * Binding converts the entity to an EarthquakeEvent and hands it to the data-binding layout, and
 * describe builds the same kind of event to produce a summary string. ItemHook attaches a click
 * handler to each row's root view and starts DetailsActivity with the event id as a long "id"
 * extra.
 */
package listitem;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EarthquakesCollectionItemBinding;

import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeEvent;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import earthquake.data.Earthquake;

import java.util.List;

/**
 * One earthquake of the recent list, bound to earthquakes_collection_item through its EarthquakeEvent.
 */
public class EarthquakeItem extends AbstractItem<EarthquakeItem, EarthquakeItem.ViewHolder> {
    public final Earthquake earthquake;

    public EarthquakeItem(Earthquake earthquake, long id) {
        this.earthquake = earthquake;
        // The identifier lets the adapter match rows across list updates.
        withIdentifier(id);
    }

    /** The same event with the same values: the list's diff rebinds a row whose event changed. */
    @Override
    public boolean equals(Object other) {
        // super.equals is checked first, and equality then also needs every Earthquake field to
        // match.
        return super.equals(other) && earthquake.equals(((EarthquakeItem) other).earthquake);
    }

    @Override
    public int hashCode() {
        // Only super's hash is used, so items whose earthquakes differ still hash alike; this
        // stays consistent with the stricter equals.
        return super.hashCode();
    }

    @Override
    public int getType() {
        // The layout id doubles as the view type, so all these items share one view type.
        return R.layout.earthquakes_collection_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.earthquakes_collection_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // A new EarthquakeEvent is built on every bind.
        holder.binding.setEvent(EarthquakeEvent.Factory.fromEntity(earthquake));
    }

    /** The one-line text of the event, as the list shows it. */
    public String describe(Context context) {
        return EarthquakeEvent.Factory.fromEntity(earthquake).buildSummary(context);
    }

    public static final class Factory {
        public static EarthquakeItem from(Earthquake earthquake) {
            return new EarthquakeItem(earthquake, earthquake.id);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final EarthquakesCollectionItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /** A click on an item opens its details. */
    public static class ItemHook extends ClickEventHook<EarthquakeItem> {
        @Override
        public View onBind(RecyclerView.ViewHolder holder) {
            // Only holders of this item type get the click listener; any other holder returns null
            // and gets none.
            return holder instanceof ViewHolder ? holder.itemView : null;
        }

        @Override
        public void onClick(View view, int position, FastAdapter<EarthquakeItem> adapter, EarthquakeItem item) {
            Intent intent = new Intent(view.getContext(), DetailsActivity.class);
            intent.putExtra("id", item.earthquake.id);
            view.getContext().startActivity(intent);
        }
    }
}
