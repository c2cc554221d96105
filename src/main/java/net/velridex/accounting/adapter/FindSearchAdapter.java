/*
 * Renders search results as rows of post text, and tapping a row opens the post detail screen for
 * that result. The row's click listener is replaced on each bind so that it always carries the
 * entry the row currently shows. The post ID goes to the next screen as the "InvitationID" intent
 * extra.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.PostDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.FindSearchVO;

public class FindSearchAdapter extends BaseQuickAdapter<FindSearchVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public FindSearchAdapter(int layoutResId, @Nullable List<FindSearchVO.DBean.ListBean> data, Context context) {
        super(R.layout.layout_seacher_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSearchVO.DBean.ListBean listBean) {
        TextView tvSearch = helper.getView(R.id.tvSearch);
        // Concatenating with an empty string always gives a String, so null content shows as the
        // text "null" rather than an empty row.
        tvSearch.setText("" + listBean.getInvitationContent());
        RelativeLayout layoutSearch = helper.getView(R.id.layoutSearch);
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built with the adapter's own context but started through the
                // context passed to the constructor.
                Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                intent.putExtra("InvitationID", listBean.getInvitationID());
                context.startActivity(intent);
            }
        });
    }
}
