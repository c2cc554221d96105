/*
 * Shows selectable topics as hashtag labels. convert wraps each topic title in "#" marks padded
 * with spaces, e.g. the title "abc" becomes "   # abc #   ".
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.SelectedTopicVo;

public class PostSelectAdapter extends BaseQuickAdapter<SelectedTopicVo.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public PostSelectAdapter(int layoutResId, List<SelectedTopicVo.DBean.ListBean> data, Context context) {
        super(R.layout.postselect_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedTopicVo.DBean.ListBean listBean) {
        TextView tvSelectText = helper.getView(R.id.tvSelectText);
        // Because of string concatenation, a null title would appear as "null" between the marks.
        tvSelectText.setText("   # " + listBean.getTopicTitleName() + " #   ");
    }


}
