/*
 * Collapsed, expandable tree node holding one FineVideoVO video record together with the child
 * nodes shown beneath it, the video-level counterpart to FirstNode.
 */
package net.velridex.accounting.vo.node.tree;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.accounting.vo.FineVideoVO;

public class SecondNode extends BaseExpandNode implements View.OnClickListener {
    private String title;
    private List<BaseNode> childNode;
    /**
     * Set only in the constructor and never replaced, so getVideoListBean always returns the
     * record the node was built with.
     */
    private FineVideoVO.DBean.VideoListBean videoListBean;

    public SecondNode(List<BaseNode> childNode, FineVideoVO.DBean.VideoListBean videoListBean) {
        this.childNode = childNode;
        this.videoListBean = videoListBean;
        // Starts collapsed, so children stay hidden until expanded.
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    public FineVideoVO.DBean.VideoListBean getVideoListBean() {
        return videoListBean;
    }

    /**
     * Hands back the constructor's list by reference; null if null was passed.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    @Override
    public void onClick(View v) {

    }
}
