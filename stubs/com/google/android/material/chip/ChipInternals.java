package com.google.android.material.chip;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

// Stand-in: reads the Chip's internal checked-change listener (set by ChipGroup), which material 1.4.0 keeps
// private, for the ChipCheckedListener copy (field A there).
public final class ChipInternals {
    private ChipInternals() {}

    public static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
