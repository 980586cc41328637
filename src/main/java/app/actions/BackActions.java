package app.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extra work run on a back press of a screen without drawer.
 */
public final class BackActions {
    public static final BackActions instance = new BackActions();

    public final List<Runnable> actions = new CopyOnWriteArrayList<>();
}
