/*
 * Binds each appointment entry to an appointment_item row by setting one text view to the entry's
 * video title. convert runs for every bound row and rewrites the title, so a recycled row never
 * keeps the previous entry's text.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.AppointmentVO;

public class AppointmentAdapter extends BaseQuickAdapter<AppointmentVO.DBean.ListBean, BaseViewHolder> {

    private Context context;

    public AppointmentAdapter(int layoutResId, List<AppointmentVO.DBean.ListBean> data, Context context) {
        super(R.layout.appointment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentVO.DBean.ListBean listBean) {
        TextView tvAppointmentName = helper.getView(R.id.tvAppointmentName);
        tvAppointmentName.setText(listBean.getVideoTitle());
    }
}
