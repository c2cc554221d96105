/*
 * Builds a two-level expandable list from FirstNode chapter rows and SecondNode video rows.
 * Passing null to the base adapter starts it with no data. The two providers registered in the
 * constructor draw the rows, and getItemType maps each node class to the view type its provider
 * declares.
 */
package net.velridex.accounting.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.accounting.adapter.tree.provider.FirstProvider;
import net.velridex.accounting.adapter.tree.provider.SecondProvider;
import net.velridex.accounting.vo.node.tree.FirstNode;
import net.velridex.accounting.vo.node.tree.SecondNode;

/**
 * 精讲视频的两级树：章节（FirstNode）下是该章的视频（SecondNode）
 */
public class NodeTreeAdapter extends BaseNodeAdapter {

    public NodeTreeAdapter() {
        super(null);
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // Any other node class gets -1, which matches neither registered provider.
        return -1;
    }
}
