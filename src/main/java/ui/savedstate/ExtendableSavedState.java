/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles.
 * writeToParcel writes the parent state, a count, the key array and the Bundle array. The parcel
 * constructor reads them back in that same order and pairs keys with bundles by index. The
 * superState constructor starts with an empty map for callers to fill before saving.
 */
package ui.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> bundles;
    /**
     * The ClassLoaderCreator form passes its class loader through to the parent state; the plain
     * form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };

    // called by CREATOR.createFromParcel
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int total = parcel.readInt();
        // readStringArray and readTypedArray fill arrays whose length must equal the written
        // count, hence both arrays have size total.
        String[] keys = new String[total];
        parcel.readStringArray(keys);
        Bundle[] savedStates = new Bundle[total];
        parcel.readTypedArray(savedStates, Bundle.CREATOR);
        bundles = new SimpleArrayMap<>(total);
        for (int i = 0; i < total; i++) {
            bundles.put(keys[i], savedStates[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        int total = bundles.size();
        parcel.writeInt(total);
        String[] keys = new String[total];
        Bundle[] savedStates = new Bundle[total];
        // keyAt and valueAt with the same index keep each key next to its own bundle.
        for (int i = 0; i < total; i++) {
            keys[i] = bundles.keyAt(i);
            savedStates[i] = bundles.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(savedStates, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        bundles = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + bundles + "}";
    }
}
