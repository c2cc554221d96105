/*
 * Binds one reserved live session from MyAppointmentYuVO into the same myappointment_item layout
 * that MyAppointmentAdapter uses, writing the session name and its status into the row's text
 * views; unlike that adapter it attaches no click handling.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.MyAppointmentYuVO;

public class MyAppointmentAdapters extends BaseQuickAdapter<MyAppointmentYuVO.DBean.ListLivesBean, BaseViewHolder> {

    private Context context;

    public MyAppointmentAdapters(int layoutResId, List<MyAppointmentYuVO.DBean.ListLivesBean> data, Context context) {
        super(R.layout.myappointment_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointmentYuVO.DBean.ListLivesBean listBean) {

        TextView tvAppointment=helper.getView(R.id.tvAppointment);
        TextView tvTeacherName=helper.getView(R.id.tvTeacherName);
        TextView tvText=helper.getView(R.id.tvText);
        // The status goes into tvText, the view that MyAppointmentAdapter uses as its tap target.
        tvText.setText(listBean.getStatus());
        TextView tvTime=helper.getView(R.id.tvTime);
        tvText.setText(listBean.getStatus());
        tvAppointment.setText(listBean.getName());

    }
}
