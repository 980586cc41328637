package place;

import android.location.Address;

import androidx.lifecycle.Observer;

import com.kb.apps.earthquakes.DetailsActivity;
import com.kb.apps.earthquakes.model.EarthquakeEvent;

import earthquake.data.Earthquake;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the details rows with the text of each place the geocoder finds for the shown event.
 */
public final class PlaceObserver implements Observer<Address> {
    public final DetailsActivity activity;

    public PlaceObserver(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Address address) {
        Earthquake earthquake = activity.getViewModel().getItem().getValue();
        // The place starts null, and the rows need the event.
        if (address == null || earthquake == null)
            return;
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
            lines.add(address.getAddressLine(i));
        activity.buildDetailItems(EarthquakeEvent.Factory.fromEntity(earthquake), String.join(", ", lines));
    }
}
