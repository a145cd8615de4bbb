/*
 * Item decoration that splits a fixed horizontal spacing between the columns of a grid, skipping a
 * given number of leading header items.
 */
package com.calmeno.webview.game;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;//设置了head后需要在这里做偏移
        if (position >= 0) {
            int column = position % spanCount;
            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30,
                // so the outer edges and each gap between columns are 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                // The same numbers without edges give 0/20, 10/10 and 20/0, so only the inner gaps
                // of 30 remain.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
