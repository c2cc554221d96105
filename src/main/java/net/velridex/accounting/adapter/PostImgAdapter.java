/*
 * Binds the image URLs of a post's detail content to image cells. Each row inflates
 * R.layout.mypostimg_item, and convert passes the bean's invitation URL to Glide, which loads it
 * into that row's ImageView.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.PostContentDetailsVO;

public class PostImgAdapter extends BaseQuickAdapter<PostContentDetailsVO.DBean.InvitationListBean.InvitationURLBean, BaseViewHolder> {
    private Context context;

    public PostImgAdapter(int layoutResId, List<PostContentDetailsVO.DBean.InvitationListBean.InvitationURLBean> data, Context context) {
        super(R.layout.mypostimg_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PostContentDetailsVO.DBean.InvitationListBean.InvitationURLBean listBean) {
        ImageView ivMyPost = helper.getView(R.id.ivMyPost);
        // Glide cancels any earlier request on this ImageView and scopes the load to the stored
        // context's lifecycle, so recycled cells show only the current bean's image.
        Glide.with(context).load(listBean.getInvitationURL()).into(ivMyPost);
    }
}
