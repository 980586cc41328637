/*
 * Implements d_2 for j_2 items; its callback d runs an ExpandableItemClickAction on the item when
 * that item is an f_2. Loading the class registers a p2_2 instance in eb.a_2.a under the
 * ExpandableExtension class key. Several other callbacks do nothing or only check their arguments
 * for null.
 */
package quakes.adapter;

import ab.b_2;
import ab.d_2;
import ab.f_2;
import ab.j_2;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.p2_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableExtension<Item extends j_2<? extends RecyclerView.ViewHolder>> implements d_2<Item> {

    public static final int DEFAULT_VALUE;

    // Registers the factory for this extension type
    static {
        DEFAULT_VALUE = 0;
        p2_2 factory = new p2_2();
        eb.a_2.a.put(ExpandableExtension.class, factory);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(View view, int position, b_2 adapter, j_2 item) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The double cast through the raw type widens this to the wildcard-typed extension that
        // the action expects.
        ExpandableItemClickAction action = new ExpandableItemClickAction((ExpandableExtension<j_2<? extends RecyclerView.ViewHolder>>) (ExpandableExtension) this, position);
        f_2 expandableItem;
        // Items that are not f_2, null included, skip the action entirely.
        if (item instanceof f_2) {
            expandableItem = (f_2) item;
        } else {
            expandableItem = null;
        }
        if (expandableItem != null) {
            action.invoke(expandableItem);
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g() {
        throw null;
    }

    @Override
    public final void h(View view, b_2 adapter, j_2 item) {
        // Only the view is null-checked; the adapter and the item go unused.
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public final void i() {
        throw null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void f(View view, MotionEvent motionEvent, b_2 adapter, j_2 item) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
    }

    @Override
    public final void b(int positionStart, int itemCount) {
        // The test holds only for a positive itemCount, barring int overflow; zero or negative
        // counts return with no effect.
        if (positionStart < itemCount + positionStart) {
            throw null;
        }
    }

    @Override
    public final void a(List list) {
        throw null;
    }
}
