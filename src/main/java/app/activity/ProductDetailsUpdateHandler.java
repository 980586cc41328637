/*
 * Logs each product details update together with the screen name. It changes no state and returns
 * Unit, so it serves only as a trace of what billing reported.
 */
package app.activity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ProductDetailsUpdateHandler extends Lambda implements Function1 {

    public final BaseNavigationActivity activity;

    public ProductDetailsUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        List details = (List) p0;
        Timber.d(activity.getScreenName() + " billingViewModel - products details update - " + details);
        return Unit.INSTANCE;
    }
}
