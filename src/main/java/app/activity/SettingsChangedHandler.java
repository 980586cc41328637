package app.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import java.util.Map;

/**
 * Logs each settings map, then hands the work to a SettingsUpdateCoroutine built around that map.
 */
public final class SettingsChangedHandler extends vb.i_2 implements ub.l_2 {

    public final BaseNavigationActivity activity;

    public SettingsChangedHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object h(Object p0) {
        Map settings = (Map) p0;
        vc.a_2.b_2 logger = vc.a_2.a;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getPackageName());
        sb.append("/");
        sb.append(screenActivity.getScreenName());
        sb.append(" settings model - settings update - ");
        sb.append(settings);
        logger.b(sb.toString());
        // The coroutine starts with a null continuation, and this handler returns without waiting
        // for it.
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(screenActivity),
            kotlinx.coroutines.Dispatchers.getIO(),
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new SettingsUpdateCoroutine(screenActivity, settings, null)
        );
        return kb.j_2.a;
    }
}
