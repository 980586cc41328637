package picker;

import app.location2.LocationPickers;

/**
 * The map location picker kind, an entry of the picker list in LocationPickers.
 */
public final class MapLocationPicker implements LocationPickers.LocationPickerTag {
}
