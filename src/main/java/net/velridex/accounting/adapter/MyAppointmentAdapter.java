/*
 * Binds one appointment row from MyAppointmentVO: it shows the product name and, when the row's
 * tvText is tapped, opens MyAppointmentActivity for that product. The listener is attached again
 * on every bind, so it always refers to the bean the row currently shows.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.MyAppointmentActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.MyAppointmentVO;

public class MyAppointmentAdapter extends BaseQuickAdapter<MyAppointmentVO.DBean.ListBean, BaseViewHolder> {

    private Context context;
    public MyAppointmentAdapter(int layoutResId, List<MyAppointmentVO.DBean.ListBean> data, Context context) {
        super(R.layout.myappointment_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppointmentVO.DBean.ListBean listBean) {

        TextView tvAppointment=helper.getView(R.id.tvAppointment);
        TextView tvTeacherName=helper.getView(R.id.tvTeacherName);
        TextView tvTime=helper.getView(R.id.tvTime);
        tvAppointment.setText(listBean.getProductName());
        TextView tvText=helper.getView(R.id.tvText);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProductId is the only extra; the Intent is built from the adapter's
                // getContext(), while the activity is started from the stored context.
                Intent intent=new Intent(getContext(), MyAppointmentActivity.class);
                intent.putExtra("ProductId",listBean.getProductId());
                context.startActivity(intent);
            }
        });

    }
}
