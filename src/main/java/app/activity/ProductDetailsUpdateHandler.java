package app.activity;

import java.util.List;

/**
 * Only logs the product details; the menu and ad state are left unchanged.
 */
public final class ProductDetailsUpdateHandler extends vb.i_2 implements ub.l_2 {

    public final BaseNavigationActivity activity;

    public ProductDetailsUpdateHandler(BaseNavigationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object h(Object p0) {
        List details = (List) p0;
        vc.a_2.a.b(activity.getScreenName() + " billingViewModel - products details update - " + details);
        return kb.j_2.a;
    }
}
