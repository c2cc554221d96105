/*
 * GridLayoutManager subclass that only forwards its four-argument constructor and adds no behavior
 * of its own.
 */
package net.velridex.accounting.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，嵌在可滚动布局中时按全部条目测量高度（RecyclerView 的自动测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
