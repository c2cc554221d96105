/*
 * Binds one day of the live schedule per row. Each row shows a date and an icon, and holds a
 * nested vertical list that a fresh LiveingAdapters fills from that day's listAlls. The first row
 * uses a different icon from the rest.
 */
package net.velridex.accounting.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.accounting.R;
import net.velridex.accounting.vo.LiveVO;

public class LiveingAdapter extends BaseQuickAdapter<LiveVO.DBean.ListLiveBean, BaseViewHolder> {

    /**
     * Holds the nested adapter created for the most recently bound row; each bind replaces it.
     */
    private LiveingAdapters liveAdapters;
    private Context context;

    public LiveingAdapter(int layoutResId, List<LiveVO.DBean.ListLiveBean> data, Context context) {
        super(R.layout.live_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVO.DBean.ListLiveBean listLiveBean) {

        ImageView ivLives=helper.getView(R.id.ivLives);
        // Position 0 gets ic_livedate and every other row gets ic_livedates; both branches set the
        // image, so a recycled row never keeps the wrong icon.
        if (helper.getPosition()==0){
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedate));
        }
        else {
            ivLives.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_livedates));
        }
        TextView tvDate=helper.getView(R.id.tvDate);
        tvDate.setText(listLiveBean.getDate());
        RecyclerView rvAllLive=helper.getView(R.id.rvAllLive);
        rvAllLive .setLayoutManager(new LinearLayoutManager(getContext()));
        rvAllLive  .setAdapter(liveAdapters=new LiveingAdapters(R.layout.live_items,listLiveBean.getListAlls(),context));

    }
}
