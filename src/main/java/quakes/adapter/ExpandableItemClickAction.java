/*
 * One-argument function that ExpandableExtension.d builds for each click and applies to the
 * clicked f_2 item.
 */
package quakes.adapter;

import ab.f_2;
import ab.j_2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandableItemClickAction extends Lambda implements Function1 {

    /**
     * The extension that created this action.
     */
    public final ExpandableExtension<j_2<? extends RecyclerView.ViewHolder>> extension;

    public ExpandableItemClickAction(ExpandableExtension<j_2<? extends RecyclerView.ViewHolder>> expandableExtension, int position) {
        super(1);
        this.extension = expandableExtension;
    }

    /**
     * Checks the item argument. Returns Unit.INSTANCE only when item.k() is false.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        // An argument that is not an f_2 fails this cast with ClassCastException; a null passes
        // the cast and is rejected by the check below.
        f_2 item = (f_2) obj;
        Intrinsics.checkNotNullParameter(item, "expandableItem");
        boolean expanded = item.k();
        if (expanded) {
            throw null;
        }
        return Unit.INSTANCE;
    }
}
