package picker;

import app.location2.LocationPickers;

/**
 * The web map location picker kind, an entry of the picker list in LocationPickers.
 */
public final class WebMapLocationPicker implements LocationPickers.LocationPickerTag {
}
