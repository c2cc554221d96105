/*
 * Fills each collectrecords_item row of an exchange-details list: convert writes the item's task
 * name, creation time and DQB value into the row's three text views. BaseQuickAdapter calls
 * convert for each row as it is bound.
 */
package net.velridex.accounting;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.vo.ExchangeDetailsVO;

public class ExchangeDetailsAdapter extends BaseQuickAdapter<ExchangeDetailsVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public ExchangeDetailsAdapter(int layoutResId, @Nullable List<ExchangeDetailsVO.DBean.ListBean> data, Context context) {
        super(R.layout.collectrecords_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeDetailsVO.DBean.ListBean item) {
        TextView tvIntegralName = helper.getView(R.id.tvIntegralName);
        TextView tvIntegralTime = helper.getView(R.id.tvIntegralTime);
        TextView tvIntegralScore = helper.getView(R.id.tvIntegralScore);

        tvIntegralName.setText(item.getTaskName());
        tvIntegralTime.setText(item.getCreatedTime());
        // Concatenating with an empty string hands setText a String whatever DQB's type; an int
        // passed directly would be read as a resource id.
        tvIntegralScore.setText(item.getDQB() + "");
    }

}
