/*
 * Binds one not-yet-started session to a live_items row. It fills the same fields and uses the
 * same status mapping as LiveAdapters: lecturer, title, a time range, a status label with icon,
 * and a round lecturer photo. Unlike LiveAdapters, it never sets the button text, and it makes no
 * login check. Its click handler only shows a toast that repeats the button's text when that text
 * is 预约 or 进入回放.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.LiveVO;

public class LiveNoStartAdapters extends BaseQuickAdapter<LiveVO.DBean.ListNoStartBean.ListAllsBean, BaseViewHolder> {
    private Context context;

    public LiveNoStartAdapters(int layoutResId, List<LiveVO.DBean.ListNoStartBean.ListAllsBean> data, Context context) {
        super(R.layout.live_items, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListNoStartBean.ListAllsBean listAllBean) {
        ImageView ivLiveTeacher = helper.getView(R.id.ivLiveTeacher);
        TextView tvLiveTime = helper.getView(R.id.tvLiveTime);
        TextView tvLiveUserSate = helper.getView(R.id.tvLiveUserSate);
        TextView tvLiveTitle = helper.getView(R.id.tvLiveTitle);
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        // Nothing below sets tvLiveState's text, so the button shows whatever text the row's view
        // already carries, and the click branch follows that text.
        TextView tvLiveState = helper.getView(R.id.tvLiveState);
        tvTeacherName.setText("讲师：" + listAllBean.getLecturerName());
        tvLiveTitle.setText(listAllBean.getName());

        // The "/Date(" prefix and ")/" suffix are stripped, so "/Date(1600000000000)/" becomes
        // "1600000000000" before formatting.
        String satrtTime = listAllBean.getStartDate().replace("/Date(", "").replace(")/", "");
        String endTime = listAllBean.getEndDate().replace("/Date(", "").replace(")/", "");
        String startDate = stampToDate(satrtTime);
        String endDate = stampToDate(endTime);
        tvLiveTime.setText(startDate + " - " + endDate);
        ImageView ivLiveState = helper.getView(R.id.ivLiveState);
        // Status 1 and 3 share ic_livetimes, and 2 uses ic_livetime. Other values leave the label
        // and icon as the recycled view had them.
        if (listAllBean.getStatus() == 1) {
            tvLiveUserSate.setText("预约中");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetimes));
        } else if (listAllBean.getStatus() == 2) {
            tvLiveUserSate.setText("已结束");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetime));
        } else if (listAllBean.getStatus() == 3) {
            tvLiveUserSate.setText("已预约");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetimes));
        }

        // The photo is round-cropped through a CircleCrop bitmap transform.
        Glide.with(context).load(listAllBean.getHeadPictureUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivLiveTeacher);


        tvLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is compared when the button is tapped, and any text other than the two
                // shown does nothing.
                if (tvLiveState.getText().equals("预约")) {
                    ToastUtil.showShort(getContext(), "预约");
                } else if (tvLiveState.getText().equals("进入回放")) {
                    ToastUtil.showShort(getContext(),"进入回放");
                }
            }
        });
    }

    /**
     * Formats an epoch number string as "HH:mm" in the default time zone. A 10-digit value counts
     * as seconds and becomes milliseconds by appending "000". Non-numeric input throws
     * NumberFormatException.
     */
    private static String stampToDate(String s) {
        String result = s;
        if (s.length() == 10) {
            result = s + "000";
        }
        String res;
        // A fresh formatter per call means no formatter state is shared between rows.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Long lt = new Long(result);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;

    }
}
