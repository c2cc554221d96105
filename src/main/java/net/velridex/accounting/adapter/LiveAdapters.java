/*
 * Binds one live session to a live_items row. The row shows the lecturer name prefixed with "讲师：",
 * the title, an "HH:mm - HH:mm" time range, a status label and icon, and a round-cropped lecturer
 * photo. The action button is always set to 立即上课. Tapping it while logged in opens
 * VideoPlayActivity with the session's playback address and name. A logged-out user is sent to
 * LoginOtherActivity instead. LiveAdapter uses this class as the nested adapter inside its rows.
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

import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.VideoPlayActivity;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.LiveVO;

public class LiveAdapters extends BaseQuickAdapter<LiveVO.DBean.ListAllBean.ListAllsBeanXXX, BaseViewHolder> {
    private Context context;

    public LiveAdapters(int layoutResId, List<LiveVO.DBean.ListAllBean.ListAllsBeanXXX> data, Context context) {
        super(R.layout.live_items, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListAllBean.ListAllsBeanXXX listAllBean) {
        ImageView ivLiveTeacher = helper.getView(R.id.ivLiveTeacher);
        TextView tvLiveTime = helper.getView(R.id.tvLiveTime);
        TextView tvLiveUserSate = helper.getView(R.id.tvLiveUserSate);
        TextView tvLiveTitle = helper.getView(R.id.tvLiveTitle);
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        TextView tvLiveState = helper.getView(R.id.tvLiveState);
        // Setting this text at bind time is what sends the click handler below into its 立即上课
        // branch.
        tvLiveState.setText("立即上课");
        tvTeacherName.setText("讲师：" + listAllBean.getLecturerName());
        tvLiveTitle.setText(listAllBean.getName());

        // Dates arrive wrapped, for example "/Date(1600000000000)/". Stripping both ends leaves
        // "1600000000000" for stampToDate. A value without the wrapper passes through unchanged
        // and must already be numeric, or stampToDate throws.
        String satrtTime = listAllBean.getStartDate().replace("/Date(", "").replace(")/", "");
        String endTime = listAllBean.getEndDate().replace("/Date(", "").replace(")/", "");
        String startDate = stampToDate(satrtTime);
        String endDate = stampToDate(endTime);
        // Both ends are formatted the same way, giving text such as "09:00 - 10:30".
        tvLiveTime.setText(startDate + " - " + endDate);

        ImageView ivLiveState = helper.getView(R.id.ivLiveState);
        // Status 1 and status 3 both use ic_livetimes, and status 2 uses ic_livetime. Any other
        // status leaves the label and icon untouched, so a recycled row keeps what its previous
        // item showed.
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

        // The CircleCrop bitmap transform makes the lecturer photo display as a circle.
        Glide.with(context).load(listAllBean.getHeadPictureUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivLiveTeacher);


        tvLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at tap time, so logging in after the list was bound takes
                // effect without a rebind.
                if (SharedPreferencesUtils.getIsLogin()) {
                    // The action depends on the button's current text, which convert sets to
                    // 立即上课 (the other tabs' rows keep the layout's 进入回放).
                    if (tvLiveState.getText().equals("预约")){
                        ToastUtil.showShort(getContext(),"已预约");

                    }else if(tvLiveState.getText().equals("立即上课")){
                        //进入直播
                        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                        // The live case also passes the playback address under the VideoUrl key.
                        intent.putExtra("VideoUrl", listAllBean.getPlaybackAddress());
                        intent.putExtra("VideoName",listAllBean.getName());
                        context.startActivity(intent);
                    }
                } else {
                    context.startActivity(new Intent(getContext(), LoginOtherActivity.class));
                }
            }
        });
    }

    /**
     * Turns an epoch number string into "HH:mm" in the device's default time zone. A 10-digit
     * value counts as seconds and gets "000" appended, e.g. "1600000000" becomes "1600000000000"
     * ms. Other lengths are used as milliseconds. Non-numeric text throws NumberFormatException.
     */
    private static String stampToDate(String s) {
        String result = s;
        if (s.length() == 10) {
            result = s + "000";
        }
        String res;
        // Each call builds its own formatter, so rows share no formatter state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Long lt = new Long(result);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;

    }

}
