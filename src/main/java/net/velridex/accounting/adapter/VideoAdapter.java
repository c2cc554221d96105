/*
 * Binds collected short videos to video_item rows. Each row gets a JzvdStd player fed a proxy URL
 * for the video, plus a collect toggle. On every bind the toggle starts as collected. For a
 * logged-in user, each tap flips its icon and label between collected and not collected, and the
 * label text is the only state it keeps. Without a login, a toast is shown and nothing changes.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.utils.application;
import net.velridex.accounting.vo.CollectionVO;

/**
 * 类说明：视频收藏
 */

public class VideoAdapter extends BaseQuickAdapter<CollectionVO.DBean.ShortVideoListBean, BaseViewHolder> {

    private Context context;

    /**
     * layoutResId is ignored; rows always use R.layout.video_item, and the stored context supplies
     * the collection drawables.
     */
    public VideoAdapter(int layoutResId, @Nullable List<CollectionVO.DBean.ShortVideoListBean> data, Context context) {
        super(R.layout.video_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionVO.DBean.ShortVideoListBean listBean) {

        JzvdStd jzvdStd = helper.getView(R.id.jsFineVideo);
        // The stream URL goes through the app-wide proxy from application.getProxy, and the player
        // receives the proxied address rather than the original.
        String proxyUrl = application.getProxy(getContext()).getProxyUrl(listBean.getShortVideoURL());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, listBean.getShortVideoName());
        jzvdStd.setUp(jzDataSource, 0);
        // Clicking the start button right after setUp makes the first row start playing at once;
        // the other rows wait for a tap, so binding them interrupts nothing.
        if (helper.getLayoutPosition() == 0) jzvdStd.startButton.performClick();

        ImageView ivCollection = helper.getView(R.id.ivCollection);
        TextView tvCollection = helper.getView(R.id.tvCollection);

        LinearLayout layoutCollection = helper.getView(R.id.layoutCollection);

        // Each bind resets the toggle to the collected state, so a recycled row never keeps the
        // uncollected look of a previous item.
        ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
        tvCollection.setText("已收藏");

        layoutCollection.setOnClickListener(v -> {
            if (SharedPreferencesUtils.getIsLogin()) {
                // The label is compared as an exact string, so taps flip it between "收藏" and
                // "已收藏". Any other text matches neither branch, and the tap does nothing.
                if (tvCollection.getText().toString().equals("收藏")) {
                    ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_post_collection));
                    tvCollection.setText("已收藏");
                } else if (tvCollection.getText().toString().equals("已收藏")) {
                    ivCollection.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_collection));
                    tvCollection.setText("收藏");
                }
            } else {
                ToastUtil.showShort(getContext(), "未登录");
            }

        });
    }
}
