/*
 * Lists news articles as rows of a type tag and a title. Tapping a row opens the article detail
 * screen with the article's ID and title as the "WritingsID" and "WritingsTitle" extras.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.HomeTopDetailsActivity;
import net.velridex.accounting.R;
import net.velridex.accounting.vo.HomeInformationVO;

public class HomeInformationAdapter extends BaseQuickAdapter<HomeInformationVO.DBean.ListBean, BaseViewHolder> {
    private Context context;

    public HomeInformationAdapter(int layoutResId, @Nullable List<HomeInformationVO.DBean.ListBean> data, Context context) {
        super(R.layout.homeinformation_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeInformationVO.DBean.ListBean listBean) {
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvInformation = helper.getView(R.id.tvInformation);
        // Two spaces on each side pad the type name inside its text view.
        tvType.setText("  " + listBean.getTypeName() + "  ");
        tvInformation.setText(listBean.getWritingsTitle());
        LinearLayout layoutInformation = helper.getView(R.id.layoutInformation);
        // The listener is reset on each bind so that a recycled row opens the article it now
        // shows.
        layoutInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HomeTopDetailsActivity.class);
                intent.putExtra("WritingsID", listBean.getWritingsID());
                intent.putExtra("WritingsTitle", listBean.getWritingsTitle());
                context.startActivity(intent);
            }
        });
    }
}
