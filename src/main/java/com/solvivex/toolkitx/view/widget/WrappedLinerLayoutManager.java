package com.solvivex.toolkitx.view.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrappedLinerLayoutManager extends LinearLayoutManager {
    public WrappedLinerLayoutManager() {
        // Orientation 1 is vertical.
        super(1);
    }

    @Override
    public final void X(final RecyclerView.s_2 recycler, final RecyclerView.x_2 state) {
        // An IndexOutOfBoundsException in this layout pass is logged and swallowed, so that pass
        // is abandoned.
        try {
            super.X(recycler, state);
        } catch (final IndexOutOfBoundsException e) {
            vc.a_2.a.k("ignore a IndexOutOfBoundsException in RecyclerView");
        }
    }
}
