/*
 * Binds short-video posts to feed rows: uploader avatar and name, post time, title, two counters,
 * the saved and liked states, and an embedded player. Each bind sets up the player with the post's
 * video address and loads the cover picture into the player's thumbnail. The saved and liked flags
 * choose which icon and label each row shows.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.MyJzvdStd;
import net.velridex.accounting.vo.VideoPostVO;

public class FindVideoAdapter extends BaseQuickAdapter<VideoPostVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public FindVideoAdapter(int layoutResId, @Nullable List<VideoPostVO.DBean.ListBean> data, Context context) {
        super(R.layout.findvideo_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoPostVO.DBean.ListBean listBean) {
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvPostTime = helper.getView(R.id.tvPostTime);
        TextView tvVideoPostText = helper.getView(R.id.tvVideoPostText);
        ImageView ivCollection = helper.getView(R.id.ivCollection);
        TextView tvCollection = helper.getView(R.id.tvCollection);
        ImageView ivFabulous = helper.getView(R.id.ivFabulous);
        TextView tvFabulousCount = helper.getView(R.id.tvFabulousCount);
        // Prefixing "" turns the value into a String whatever type the getter returns, so setText
        // takes the text overload and never reads a number as a resource ID.
        tvFabulousCount.setText("" + listBean.getFabulousCount());
        TextView tvPostCount = helper.getView(R.id.tvPostCount);
        tvPostCount.setText("" + listBean.getCount());
        // The avatar is cropped to a circle. A null address shows the default photo as the
        // fallback, and a failed load shows the same image as the error drawable.
        Glide.with(getContext()).load(listBean.getHeadPictureURL()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(getContext().getResources().getDrawable(R.mipmap.ic_userphoto)).error(getContext().getResources().getDrawable(R.mipmap.ic_userphoto))).into(ivUser);
        // Isshow 1 marks the post as saved, with the filled icon and the saved label; any other
        // value shows the plain icon and the save prompt.
        if (listBean.getIsshow() == 1) {
            ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
            tvCollection.setText("已收藏");
        } else {
            ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_collection));
            tvCollection.setText("收藏");
        }
        // IsLikes 1 shows the liked icon and every other value shows the default one, while the
        // counter text is set separately above.
        if (listBean.getIsLikes() == 1) {
            ivFabulous.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_zan));

        } else {
            ivFabulous.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_fabulous));

        }
        tvUserName.setText(listBean.getUploadUserName());
        tvPostTime.setText(listBean.getCreatedDate());
        tvVideoPostText.setText(listBean.getShortVideoTitle());
        MyJzvdStd jsFineVideo = helper.getView(R.id.jsFineVideo);
        // The URL is set before the simulated start tap, so the tap acts on this row's video. Only
        // the first row gets the tap, so the feed opens playing its first video and binding another
        // row (or prefetching one) interrupts nothing; VideoFragment's scroll listener plays the rest.
        jsFineVideo.setUp(listBean.getShortVideoURL(),
                "", 0);
        if (helper.getLayoutPosition() == 0) jsFineVideo.startButton.performClick();
        // The cover is loaded into the player's own thumbnail view, so it shows in the row before
        // any playback.
        Glide.with(getContext())
                .load(listBean.getShortVideoPictureURL())
                .into(jsFineVideo.thumbImageView);
    }
}
