/*
 * Draws a video row with the video's title and, on tap, passes that video's chapter and video ids
 * to FineTalkVideoActivity.getVideoInfo. It reaches that screen through the static
 * FineTalkVideoActivity.activity field, so the field must be set before any row is tapped.
 */
package net.velridex.accounting.adapter.tree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.accounting.FineTalkVideoActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.FineVideoVO;
import net.velridex.accounting.vo.node.tree.SecondNode;

/**
 * Renders video rows (view type 2). Tapping one asks FineTalkVideoActivity for that video.
 */
public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must equal the type that NodeTreeAdapter.getItemType gives SecondNode.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.title, entity.getVideoListBean().getVideoTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The cast relies on this provider being chosen only for SecondNode rows.
        FineVideoVO.DBean.VideoListBean video = ((SecondNode) data).getVideoListBean();
        FineTalkVideoActivity.activity.getVideoInfo(video.getCapterId(), video.getVideoId());
    }
}
