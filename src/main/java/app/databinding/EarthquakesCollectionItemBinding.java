/*
 * Abstract binding for one earthquakes_collection_item row. The three text views are looked up
 * once in the constructor, and the event is held for the subclass, which sets it through setEvent
 * and fills the views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeEvent;

/**
 * The binding of earthquakes_collection_item: its views by id and the event.
 */
public abstract class EarthquakesCollectionItemBinding extends ViewDataBinding {
    public final TextView magnitude;
    public final TextView summary;
    public final TextView description;

    /**
     * Null until setEvent runs; getEvent returns the last event set.
     */
    protected EarthquakeEvent mEvent;

    protected EarthquakesCollectionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        magnitude = root.findViewById(R.id.magnitude);
        summary = root.findViewById(R.id.summary);
        description = root.findViewById(R.id.description);
    }

    public EarthquakeEvent getEvent() {
        return mEvent;
    }

    public abstract void setEvent(EarthquakeEvent event);
}
