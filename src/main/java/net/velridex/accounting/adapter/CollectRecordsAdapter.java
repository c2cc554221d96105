/*
 * Shows one row per points-collection record: the task name, its finish date and the amount
 * received.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.CollectRecordVO;

public class CollectRecordsAdapter extends BaseQuickAdapter<CollectRecordVO.DBean.ListBean, BaseViewHolder> {

    private Context context;

    public CollectRecordsAdapter(int layoutResId, List<CollectRecordVO.DBean.ListBean> data, Context context) {
        super(R.layout.collectrecords_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectRecordVO.DBean.ListBean listBean) {
        TextView tvIntegralName = helper.getView(R.id.tvIntegralName);
        TextView tvIntegralTime = helper.getView(R.id.tvIntegralTime);
        TextView tvIntegralScore = helper.getView(R.id.tvIntegralScore);
        tvIntegralName.setText(listBean.getTaskName());
        tvIntegralTime.setText(listBean.getFinishDate());
        // Concatenating with an empty string turns the amount into text, so setText receives a
        // string and not the int overload, which Android treats as a resource id.
        tvIntegralScore.setText(listBean.getReceiveDQB()+"");
    }
}
