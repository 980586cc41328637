package picker;

import app.location2.LocationPickers;

/**
 * The manual location picker kind, an entry of the picker list in LocationPickers.
 */
public final class ManualLocationPicker implements LocationPickers.LocationPickerTag {
}
