/*
 * Collapsed, expandable tree node for the adapter library, holding one FineVideoVO chapter record
 * plus the child nodes the adapter shows under it once expanded.
 */
package net.velridex.accounting.vo.node.tree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.accounting.vo.FineVideoVO;

public class FirstNode extends BaseExpandNode {
    private String title;
    private List<BaseNode> childNode;
    private FineVideoVO.DBean.CapterInfoBean listBean;


    public FirstNode( List<BaseNode> childNode ,FineVideoVO.DBean.CapterInfoBean listBean) {
        this.childNode =childNode;
        this.listBean = listBean;
        // Starts collapsed, so the adapter hides the children until the node is expanded.
        setExpanded(false);
    }


    public FineVideoVO.DBean.CapterInfoBean getListBean() {
        return listBean;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list given to the constructor as is, which may be null.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


}
