/*
 * Shows radio topic albums as rows with a cover, a name and a creation date. When a logged-in user
 * taps the cover, the topic detail screen opens; logged-out users get a toast instead. The
 * creation time arrives wrapped as "/Date(...)/". convert strips that wrapper, and stampToDate
 * then turns the digits into a yyyy-MM-dd string.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.SpecialDetailsActivity;
import net.velridex.accounting.utils.SharedPreferencesUtils;
import net.velridex.accounting.utils.ToastUtil;
import net.velridex.accounting.vo.RadioAlbumListVO;

public class RadioAlbumListAdapter extends BaseQuickAdapter<RadioAlbumListVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public RadioAlbumListAdapter(int layoutResId, List<RadioAlbumListVO.DBean.ListBean> data, Context context) {
        super(R.layout.radioalbum_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioAlbumListVO.DBean.ListBean listBean) {

        ImageView ivRadioAlbum = helper.getView(R.id.ivRadioAlbum);
        TextView tvRadioAlbumName = helper.getView(R.id.tvRadioAlbumName);//专题名称
        TextView tvRadioCount = helper.getView(R.id.tvRadioCount);//创建时间

        tvRadioAlbumName.setText(listBean.getRadioTopicsName());

        //时间戳转日期
        String time = listBean.getCreatedDateTime().replace("/Date(", "");
        // After both replaces, "/Date(1234567890)/" becomes "1234567890".
        String timestamp = time.replace(")/", "");
        tvRadioCount.setText("创建时间：" + stampToDate(timestamp));

        // Cover corners are rounded with a 20-pixel radius.
        Glide.with(context).load(listBean.getRadioTopicsURL()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivRadioAlbum);
        ivRadioAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked at tap time, not at bind time.
                if (SharedPreferencesUtils.getIsLogin()) {
                    Intent intent = new Intent(getContext(), SpecialDetailsActivity.class);
                    intent.putExtra("RadioTopicsId", listBean.getRadioTopicsId());
                    context.startActivity(intent);
                } else {
                   ToastUtil.showShort(getContext(), "未登录无法查看专题详情");
                }

            }
        });
    }


    /**
     * Treats a 10-digit string as seconds and appends three zeros to make milliseconds, so
     * "1234567890" becomes "1234567890000". Strings of any other length are taken as milliseconds
     * unchanged.
     */
    private static String stampToDate(String times) {

        if (times.length() == 10) {
            times += "000";
        }

        String res;
        // Uses the device's default time zone, so the day shown depends on the zone the device is
        // set to.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Throws NumberFormatException if anything other than an optional sign and digits remains
        // after stripping.
        long lt = new Long(times);
        Date date = new Date(lt);

        res = simpleDateFormat.format(date);

        return res;
    }
}
