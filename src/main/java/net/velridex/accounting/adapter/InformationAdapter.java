/*
 * Binds each article entry to an information_item row showing its title, a type label, the publish
 * date and a cover image that Glide loads from the entry's URL. Tapping the row's layoutInfo area
 * opens HomeTopDetailsActivity for that entry, passing its WritingsID and WritingsTitle as intent
 * extras.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.HomeTopDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.MoreHomeInformationVO;

public class InformationAdapter extends BaseQuickAdapter<MoreHomeInformationVO.DBean.ListBean, BaseViewHolder> {
    /**
     * Kept from the constructor and used to start the details activity. The adapter holds it for
     * its whole lifetime.
     */
    private Context context;

    public InformationAdapter(int layoutResId,  List<MoreHomeInformationVO.DBean.ListBean> data, Context context) {
        super(R.layout.information_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreHomeInformationVO.DBean.ListBean listBean) {
        TextView tvInfo = helper.getView(R.id.tvInfo);
        tvInfo.setText(listBean.getWritingsTitle());
        ImageView ivInformation = helper.getView(R.id.ivInformation);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvType = helper.getView(R.id.tvType);
        // The three spaces on each side are part of the text, so they pad the type name inside the
        // label.
        tvType.setText("   " + listBean.getTypeName() + "   ");
        tvTime.setText(listBean.getPublicDate());
        // The image is loaded with the adapter's getContext(), not the constructor's context
        // field.
        Glide.with(getContext()).load(listBean.getWritingsURL()).into(ivInformation);
        RelativeLayout layoutInfo = helper.getView(R.id.layoutInfo);
        // Each rebind replaces the previous listener. The closure captures the current listBean,
        // so a recycled row always opens the entry it is showing now.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HomeTopDetailsActivity.class);
                // These extra keys must match the names the details screen reads.
                intent.putExtra("WritingsID",listBean.getWritingsID());
                intent.putExtra("WritingsTitle",listBean.getWritingsTitle());
                context.startActivity(intent);
            }
        });
    }
}
