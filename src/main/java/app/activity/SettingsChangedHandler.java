/*
 * Handles each settings map emitted by the settings model. It logs the map and hands it to a
 * SettingsUpdateCoroutine launched in the activity's lifecycle scope on the IO dispatcher. It
 * returns right away, and the config changes are posted later from that coroutine; the work is
 * cancelled if the activity's lifecycle ends first.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class SettingsChangedHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public SettingsChangedHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Map settings = (Map) p0;
        BaseNavigationActivity screenActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append(screenActivity.getPackageName());
        sb.append("/");
        sb.append(screenActivity.getScreenName());
        sb.append(" settings model - settings update - ");
        sb.append(settings);
        Timber.d(sb.toString());
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(screenActivity),
            kotlinx.coroutines.Dispatchers.getIO(),
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            new SettingsUpdateCoroutine(screenActivity, settings, null)
        );
        return Unit.INSTANCE;
    }
}
