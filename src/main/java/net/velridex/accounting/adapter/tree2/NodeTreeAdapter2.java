/*
 * Builds a two-level expandable list from FirstNode2 category rows and SecondNode2 entry rows,
 * drawn by FirstProvider2 and SecondProvider2. The base adapter starts empty because null is
 * passed. getItemType returns 1 or 2 by node class, and those numbers have to agree with the view
 * types the two providers report.
 */
package net.velridex.accounting.adapter.tree2;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.accounting.adapter.tree2.provider.FirstProvider2;
import net.velridex.accounting.adapter.tree2.provider.SecondProvider2;
import net.velridex.accounting.vo.node.tree2.FirstNode2;
import net.velridex.accounting.vo.node.tree2.SecondNode2;

/**
 * 错题集 / 标记集的两级树：分类（FirstNode2）下是各题目集（SecondNode2）
 */
public class NodeTreeAdapter2 extends BaseNodeAdapter {

    public NodeTreeAdapter2() {
        super(null);
        addNodeProvider(new FirstProvider2());
        addNodeProvider(new SecondProvider2());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode2) {
            return 1;
        } else if (node instanceof SecondNode2) {
            return 2;
        }
        // Any other node class gets -1, which neither registered provider claims.
        return -1;
    }
}
