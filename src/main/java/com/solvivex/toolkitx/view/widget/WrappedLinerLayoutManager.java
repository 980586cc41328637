/*
 * Provides a vertical, non-reversed LinearLayoutManager whose onLayoutChildren catches
 * IndexOutOfBoundsException from the standard layout pass. It logs a Timber warning instead of
 * letting that exception propagate; any other exception still propagates to the caller.
 */
package com.solvivex.toolkitx.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import timber.log.Timber;

public final class WrappedLinerLayoutManager extends LinearLayoutManager {
    public WrappedLinerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException e) {
            Timber.w("ignore a IndexOutOfBoundsException in RecyclerView");
        }
    }
}
