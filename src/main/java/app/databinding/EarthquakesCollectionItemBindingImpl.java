/*
 * Each setEvent call stores the event and at once rewrites all three views from the event's own
 * formatting methods. Those methods read their colour, background and text resources through the
 * row's context.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.kb.apps.earthquakes.model.EarthquakeEvent;

/**
 * earthquakes_collection_item's bindings: the magnitude on its coloured circle, the summary line and
 * the description, all from the event's formatters.
 */
public class EarthquakesCollectionItemBindingImpl extends EarthquakesCollectionItemBinding {
    public EarthquakesCollectionItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        root.setTag(null);
    }

    @Override
    public void setEvent(EarthquakeEvent event) {
        mEvent = event;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // A null event returns early, so the views keep whatever they showed before.
        if (mEvent == null)
            return;
        // The root view's context supplies the resources read by the event's colour, icon and text
        // builders.
        Context context = getRoot().getContext();
        magnitude.setText(mEvent.formatMagnitude());
        magnitude.setTextColor(mEvent.getMagnitudeColor(context));
        magnitude.setBackground(mEvent.getMagnitudeIcon(context));
        summary.setText(mEvent.buildSummary(context));
        description.setText(mEvent.buildDescription(context));
    }
}
