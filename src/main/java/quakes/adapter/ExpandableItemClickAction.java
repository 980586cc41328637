package quakes.adapter;

import ab.f_2;
import ab.j_2;

import androidx.recyclerview.widget.RecyclerView;

import ub.l_2;

import vb.h_2;
import vb.i_2;

public final class ExpandableItemClickAction extends i_2 implements l_2 {

    public final ExpandableExtension<j_2<? extends RecyclerView.ViewHolder>> extension;

    public ExpandableItemClickAction(ExpandableExtension<j_2<? extends RecyclerView.ViewHolder>> expandableExtension, int position) {
        super(1);
        this.extension = expandableExtension;
    }

    /**
     * Checks the item argument. Returns kb.j_2.a only when item.k() is false.
     */
    @Override // ub.l_2
    public final Object h(Object obj) {
        f_2 item = (f_2) obj;
        h_2.f(item, "expandableItem");
        boolean expanded = item.k();
        if (expanded) {
            throw null;
        }
        return kb.j_2.a;
    }
}
