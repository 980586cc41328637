package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipInternals;

/**
 * Forwards each checked change to the listener held in the chip's internal listener field. Nothing happens while
 * that field is null.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener listener = ChipInternals.checkedListener(this.chip);
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
