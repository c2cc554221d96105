/*
 * Draws a chapter row with its chapter name and an arrow that reflects whether the node is
 * expanded, and toggles expansion on tap. Its view type must match what
 * NodeTreeAdapter.getItemType returns for FirstNode, or chapter rows would not reach this
 * provider.
 */
package net.velridex.accounting.adapter.tree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.node.tree.FirstNode;

/**
 * Renders chapter rows (view type 1); SecondProvider uses 2.
 */
public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast holds only because type 1 is given to FirstNode alone.
        FirstNode entity = (FirstNode) data;
        helper.setText(R.id.title, entity.getListBean().getCapterName());
        // Shows arrow_r when the chapter is expanded and arrow_b when it is collapsed.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv, R.drawable.arrow_r);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.arrow_b);
        }
    }

    /**
     * Tapping a chapter toggles its videos.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // position is this row's adapter position, which expandOrCollapse uses to show or hide the
        // child rows under it.
        getAdapter().expandOrCollapse(position);
    }
}
