/*
 * Fills a recycler list with conversation entries, and each row shows only the entry's topic title
 * in a single text view.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.ConversationVO;

public class ConversationAdapter extends BaseQuickAdapter<ConversationVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public ConversationAdapter(int layoutResId, @Nullable List<ConversationVO.DBean.ListBean> data, Context context) {
        super(R.layout.conversation_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationVO.DBean.ListBean listBean) {
        TextView tvName = helper.getView(R.id.tvName);
        // The title is set on every bind, so a recycled row never keeps an earlier entry's text.
        tvName.setText(listBean.getTopicTitleName());
    }
}
