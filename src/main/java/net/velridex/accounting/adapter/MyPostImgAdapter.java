/*
 * Binds each invitation URL bean of a post to one image cell. BaseQuickAdapter inflates
 * R.layout.mypostimg_item for every row and calls convert, which hands that bean's URL to Glide to
 * load into the row's ImageView.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.MyPostVO;

public class MyPostImgAdapter extends BaseQuickAdapter<MyPostVO.DBean.ListBean.InvitationURLBean, BaseViewHolder> {
    private Context context;

    public MyPostImgAdapter(int layoutResId, List<MyPostVO.DBean.ListBean.InvitationURLBean> data, Context context) {
        super(R.layout.mypostimg_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyPostVO.DBean.ListBean.InvitationURLBean listBean) {
        ImageView ivMyPost = helper.getView(R.id.ivMyPost);
        // Glide ties the request to the stored context's lifecycle and replaces any earlier load
        // on the same ImageView, so a recycled cell does not keep showing a previous post's image.
        Glide.with(context).load(listBean.getInvitationURL()).into(ivMyPost);
    }
}
