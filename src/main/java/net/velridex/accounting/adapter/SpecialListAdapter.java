/*
 * Binds each radio audio entry of a special-details list to a speciallist_item row, showing only
 * its audio name as the chapter title.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.SpecialDetailsVO;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialDetailsVO.DBean.RadioAudioListBean, BaseViewHolder> {

    private Context context;

    /**
     * layoutResId is ignored; the base class always gets R.layout.speciallist_item.
     */
    public SpecialListAdapter(int layoutResId, @Nullable List<SpecialDetailsVO.DBean.RadioAudioListBean> data, Context context) {
        super(R.layout.speciallist_item, data);
        this.context = context;
    }

    /**
     * Each row shows only the entry's name in tvChapterName; nothing else from the entry is
     * displayed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailsVO.DBean.RadioAudioListBean listBean) {
        TextView tvChapterName = helper.getView(R.id.tvChapterName);
        tvChapterName.setText(listBean.getRadioAudioName());

    }
}
