package app.actions;

import android.content.Context;

/**
 * The app's own action that AppLauncher performs for a registered menu id. origin names the screen
 * or control that started it.
 */
public abstract class MenuAction {
    public abstract void perform(Context context, String origin);
}
