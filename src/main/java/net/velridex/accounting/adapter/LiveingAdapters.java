/*
 * Binds one live session inside a day's list: lecturer name and circular photo, title, a
 * start-to-end time range in HH:mm, and a status label with an icon. The times arrive wrapped as
 * /Date(n)/; the wrapper is stripped and stampToDate turns the number into clock time. A tap on
 * the state button either shows a toast or opens VideoPlayActivity for the recorded playback,
 * depending on the button's text.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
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
import net.velridex.accounting.VideoPlayActivity;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.LiveVO;

public class LiveingAdapters extends BaseQuickAdapter<LiveVO.DBean.ListLiveBean.ListAllsBeanXX, BaseViewHolder> {
    private Context context;

    public LiveingAdapters(int layoutResId, List<LiveVO.DBean.ListLiveBean.ListAllsBeanXX> data, Context context) {
        super(R.layout.live_items, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListLiveBean.ListAllsBeanXX listAllBean) {

        ImageView ivLiveTeacher= helper.getView(R.id.ivLiveTeacher);
        TextView tvLiveTime=helper.getView(R.id.tvLiveTime);
        TextView tvLiveUserSate=helper.getView(R.id.tvLiveUserSate);
        TextView tvLiveTitle=helper.getView(R.id.tvLiveTitle);
        TextView tvTeacherName=helper.getView(R.id.tvTeacherName);
        TextView tvLiveState=helper.getView(R.id.tvLiveState);
        tvTeacherName.setText("讲师："+listAllBean.getLecturerName());
        tvLiveTitle.setText(listAllBean.getName());
        // Removing "/Date(" and ")/" leaves only the number, e.g. "/Date(123)/" becomes "123",
        // which stampToDate then parses as a long.
        String satrtTime = listAllBean.getStartDate().replace("/Date(", "").replace(")/", "");
        String endTime = listAllBean.getEndDate().replace("/Date(", "").replace(")/", "");
        tvLiveTime.setText(stampToDate(satrtTime)+" - "+stampToDate(endTime));
        ImageView ivLiveState=helper.getView(R.id.ivLiveState);
        // Status 1 and status 3 share the ic_livetimes icon and differ only in their label; status
        // 2 uses ic_livetime.
        if (listAllBean.getStatus()==1){
            tvLiveUserSate.setText("预约中");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetimes));
        }
        else if (listAllBean.getStatus()==2){
            tvLiveUserSate.setText("已结束");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetime));
        }
        else if (listAllBean.getStatus()==3){
            tvLiveUserSate.setText("已预约");
            ivLiveState.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livetimes));
        }

        Glide.with(context)
                .load(listAllBean.getHeadPictureUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivLiveTeacher);

        tvLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen from the button's current text, not from the bean: "预约"
                // only shows a toast, "进入回放" starts playback with VideoUrl and VideoName extras,
                // and any other text does nothing.
                if (tvLiveState.getText().equals("预约")){
//                    预约
                    ToastUtil.showShort(getContext(),"预约");
                }else if (tvLiveState.getText().equals("进入回放")){
//                    播放
                    Intent intent=new Intent(getContext(), VideoPlayActivity.class);
                    intent.putExtra("VideoUrl",listAllBean.getPlaybackAddress());
                    intent.putExtra("VideoName",listAllBean.getName());
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * A 10-digit value is taken as seconds and gets "000" appended to become milliseconds; a value
     * of any other length is used as milliseconds unchanged. The result is formatted as HH:mm in
     * the device's default time zone, so the day part is dropped.
     */
    private static String stampToDate(String times) {

        String res;
        String s="";
        if (times.length()==10)
        {
            s= times +"000";

        }else {
            s=times;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // A string that is not a plain decimal number makes this throw NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

}
