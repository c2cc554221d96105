/*
 * Collapsed, expandable tree node wrapping one Setvo record and its child nodes for the adapter
 * library; the record can be swapped later through setSetvo.
 */
package net.velridex.accounting.vo.node.tree2;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.accounting.vo.Setvo;

public class SecondNode2 extends BaseExpandNode {
    private String title;
    private List<BaseNode> childNode;
    private Setvo setvo;


    public SecondNode2(List<BaseNode> childNode, Setvo setvo) {
        this.childNode = childNode;
        this.title = title;
        this.setvo = setvo;
        // Starts collapsed, so the children are not shown until the node is expanded.
        setExpanded(false);
    }

    public Setvo getSetvo() {
        return setvo;
    }

    /**
     * Replaces the held record without touching childNode, so the children stay as they were
     * built.
     */
    public void setSetvo(Setvo setvo) {
        this.setvo = setvo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the constructor's list by reference; null if null was passed.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


}
