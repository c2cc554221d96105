/*
 * Lists live sessions with name, lecturer photo and name, booking count, end date, a status badge
 * and a button to book the session. The status number picks the badge background and label. The
 * end date arrives wrapped as "/Date(...)/" text, which is unwrapped and then formatted by
 * stampToDate. A tap from a logged-in user on an unbooked session books it through
 * HttpClient.saveLive and relabels the button on success, and logged-out taps go to the login
 * screen.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velridex.accounting.LoginOtherActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.http.HttpCallback;
import net.velridex.accounting.http.HttpClient;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.HomePageLiveVO;
import net.velridex.accounting.vo.MessageVO;

public class HomeLiveAdapter extends BaseQuickAdapter<HomePageLiveVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public HomeLiveAdapter(int layoutResId, @Nullable List<HomePageLiveVO.DBean.ListBean> data, Context context) {
        super(R.layout.homelive_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageLiveVO.DBean.ListBean listBean) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvStateText = helper.getView(R.id.tvStateText);
        tvName.setText(listBean.getName());
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvAddLive = helper.getView(R.id.tvAddLive);
        // A booked session (Appointments 1) shows as booked; any other shows the booking prompt.
        tvAddLive.setText(listBean.getAppointments() == 1 ? "已预约" : "立即预约");
        // Status 3 shows as live, 2 as replay with a gray badge, and 1 as not started; 3 and 1
        // share the same background and differ only in label.
        if (listBean.getStatus() == 3) {
            tvState.setBackground(context.getResources().getDrawable(R.drawable.circular));
            tvStateText.setText("正在直播");
        } else if (listBean.getStatus() == 2) {
            tvState.setBackground(context.getResources().getDrawable(R.drawable.gray_circulars));
            tvStateText.setText("回放");
        } else if (listBean.getStatus() == 1) {
            tvState.setBackground(context.getResources().getDrawable(R.drawable.circular));
            tvStateText.setText("未开始");
        }
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivTeacher = helper.getView(R.id.ivTeacher);
        Glide.with(context).load(listBean.getHeadPictureUrl()).into(ivTeacher);
        // Removing the "/Date(" prefix and the ")/" suffix leaves only the inner text, so
        // "/Date(1234567890123)/" becomes "1234567890123" before formatting.
        tvTime.setText(stampToDate(listBean.getEndDate().replace("/Date(", "").replace(")/", "")));
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        // The run of spaces separates the lecturer's name from the booked label and the booking
        // count that follow it.
        tvTeacherName.setText(listBean.getLecturerName() + "         " + "已预约" + listBean.getCount());
        tvAddLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getIsLogin()) {
                    // Appointments 0 sends the booking request, 1 only restores the booked label,
                    // and other values do nothing.
                    if (listBean.getAppointments() == 0) {
                        HttpClient.saveLive(SharedPreferencesUtils.getUserId(), listBean.getProductID(), new HttpCallback<MessageVO>() {
                            @Override
                            public void onSuccess(MessageVO messageVO) {
                                // Code 1 confirms the booking with a toast and the booked label;
                                // any other code shows the server's message instead.
                                if (messageVO.getD().getCode() == 1) {
                                    ToastUtil.showShort(getContext(), "预约成功！");
                                    tvAddLive.setText("已预约");
                                } else {
                                    ToastUtil.showShort(getContext(), messageVO.getD().getMsg());
                                }
                            }

                            @Override
                            public void onFail(Exception e) {

                            }
                        });
                    } else if (listBean.getAppointments() == 1) {
                        tvAddLive.setText("已预约");

                    }
                } else {
                    // When logged out, the button returns to the booking prompt and the login
                    // screen opens.
                    tvAddLive.setText("立即预约");
                    context.startActivity(new Intent(getContext(), LoginOtherActivity.class));
                }
            }
        });
    }

    /**
     * Turns an epoch timestamp string into a yyyy-MM-dd date in the device's default time zone.
     */
    private static String stampToDate(String s) {
        String res;
        // A 10-digit value is taken as seconds and gets three zeros to become milliseconds, so
        // "1234567890" becomes "1234567890000"; 13-digit millisecond values pass through
        // unchanged.
        if (s.length() == 10) {
            s += "000";
        }
        // 设置时间模式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 毫秒级别时间戳
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
