package com.ellatec.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between goods: type 10010 spaces the rows of a linear list; the other types (10001,
 * 10003, 10006) space the columns and rows of a grid, where headers and footers take the whole
 * width with no space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_LINEAR = 10010;

    private final int type;
    private final int spaceDp;

    public SpaceItemDecoration(int type, int spaceDp) {
        this.type = type;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(spaceDp * parent.getResources().getDisplayMetrics().density);
        if (type == TYPE_LINEAR || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            outRect.set(0, 0, 0, space);
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (params.getSpanSize() == spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = params.getSpanIndex();
        outRect.set(space - column * space / spanCount, 0, (column + 1) * space / spanCount, space);
    }
}
