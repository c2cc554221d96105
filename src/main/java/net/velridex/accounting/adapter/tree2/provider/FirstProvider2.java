/*
 * Binds the first-level rows of a two-level expandable tree list. Each row shows a FirstNode2's
 * title and an arrow that depends on its expanded flag, and a tap on the row toggles expansion.
 */
package net.velridex.accounting.adapter.tree2.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.node.tree2.FirstNode2;

public class FirstProvider2 extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 1 differs from SecondProvider2's 2, so the adapter can tell the two kinds of row
        // apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_firsts;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        FirstNode2 entity = (FirstNode2) data;
        helper.setText(R.id.title, entity.getTitle());
        // The arrow is chosen from the node's expanded flag each time the row is bound.
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv, R.drawable.arrow_r);
        } else {
            helper.setImageResource(R.id.iv, R.drawable.arrow_b);
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // position is the adapter position of the tapped row, and the adapter uses it to show or
        // hide this node's children.
        getAdapter().expandOrCollapse(position);
    }


}
