/*
 * Binds ranking entries to supertop_item rows that show a bracketed title and the writing's
 * content. Tapping a row opens HomeTopDetailsActivity with that entry's id and title.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.HomeTopDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.SuperTopVO;

/**
 * 类说明：排行
 */

public class TopAdapter extends BaseQuickAdapter<SuperTopVO.DBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * layoutResId is ignored in favour of R.layout.supertop_item; the stored context is used to
     * start the details activity.
     */
    public TopAdapter(int layoutResId, @Nullable List<SuperTopVO.DBean.ListBean> data, Context context) {
        super(R.layout.supertop_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperTopVO.DBean.ListBean listBean) {
        TextView tvTopTitle = helper.getView(R.id.tvTopTitle);
        // The title is wrapped in 【 】, so a title "Weekly" displays as "【Weekly】".
        tvTopTitle.setText("【" + listBean.getWritingsTitle() + "】");

        TextView tvTopName = helper.getView(R.id.tvTopName);
        tvTopName.setText(listBean.getWritingsContent());

        LinearLayout layoutTop = helper.getView(R.id.layoutTop);
        // A new listener is set on every bind and replaces the previous item's listener, so a
        // recycled row always opens the entry it currently shows. The Intent is built with the
        // adapter's getContext() but started with the stored context.
        layoutTop.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), HomeTopDetailsActivity.class);
            i.putExtra("WritingsID", listBean.getWritingsID());
            i.putExtra("WritingsTitle", listBean.getWritingsTitle());
            context.startActivity(i);
        });
    }
}
