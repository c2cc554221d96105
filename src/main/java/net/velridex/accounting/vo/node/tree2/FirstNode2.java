package net.velridex.accounting.vo.node.tree2;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Top level of the second tree: a group title with the rows under it.
 */
public class FirstNode2 extends BaseExpandNode {
    private String title;
    private List<BaseNode> childNode;


    /**
     * Starts collapsed. The child list is held by reference, not copied.
     */
    public FirstNode2(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


}
