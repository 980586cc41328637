package app.actions;

import java.util.ArrayList;
import java.util.List;

import app.launcher.AppAction;

public final class UniqueItems {
    public static final ArrayList items = new ArrayList();

    // Adds the entries of the list that are not yet contained in items.
    public static void addUnique(List list) {
        // Entries are checked only against items. Repeats inside list are all added, and an entry
        // that is not an AppAction throws ClassCastException.
        ArrayList newItems = new ArrayList();
        for (Object item : list) {
            if (!items.contains((AppAction) item)) {
                newItems.add(item);
            }
        }
        items.addAll(newItems);
    }
}
