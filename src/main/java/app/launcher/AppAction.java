/*
 * Pairs a resource id with a MenuAction. AppLauncher.runAppAction finds an item by comparing its
 * itemResId with a view id and then runs the stored action.
 */
package app.launcher;

import app.actions.MenuAction;

import kotlin.jvm.internal.Intrinsics;

public final class AppAction {
    public final int itemResId;
    public final MenuAction actionRunnable;

    public AppAction(int itemResId, MenuAction actionRunnable) {
        this.itemResId = itemResId;
        this.actionRunnable = actionRunnable;
    }

    /**
     * Two actions are equal only when both the id and the action match; areEqual also treats two
     * null actions as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppAction)) return false;
        AppAction that = (AppAction) other;
        if (this.itemResId != that.itemResId) return false;
        if (!Intrinsics.areEqual(this.actionRunnable, that.actionRunnable)) return false;
        return true;
    }

    public int hashCode() {
        int result = itemResId;
        result = result * 31 + actionRunnable.hashCode();
        return result;
    }

    public String toString() {
        return "AppAction(itemResId=" + itemResId + ", actionRunnable=" + actionRunnable + ')';
    }
}
